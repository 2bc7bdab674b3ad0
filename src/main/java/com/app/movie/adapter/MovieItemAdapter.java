/*
 * Binds each movie map to a card with a title, an optional badge (the position view) and a cover
 * image. The badge shows one field if it is non-empty, otherwise a second field with a decoded
 * literal appended. It is hidden when both are empty, so a recycled card never keeps an old badge.
 * Covers load through Glide at immediate priority with memory and disk caching off, so every bind
 * reads the image from its source again.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MovieItemAdapter extends BaseAdapter<HashMap<String,Object>> {

    public MovieItemAdapter(ArrayList<HashMap<String,Object>> list){
        super(list);
     

    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, int position, int viewType, ArrayList<HashMap<String,Object>> list) {
        ItemMovieOneBinding binding = (ItemMovieOneBinding)viewBinding;
        // A missing title value is shown as the text "null".
        binding.text.setText(String.valueOf(item.get(stringDecrypt("", 9))));

        // Objects.toString maps a missing or null value to "", so TextUtils.isEmpty treats an
        // absent field the same as an empty one.
        if(!TextUtils.isEmpty(Objects.toString(item.get(stringDecrypt("", 9)), ""))){
            binding.position.setVisibility(View.VISIBLE);

            binding.position.setText(String.valueOf(item.get(stringDecrypt("", 9))));
        }else if (!TextUtils.isEmpty(Objects.toString(item.get(stringDecrypt("", 9)), ""))){
            binding.position.setVisibility(View.VISIBLE);
            binding.position.setText(item.get(stringDecrypt("", 9))+stringDecrypt("", 9));
        }else {
            // GONE rather than INVISIBLE, so a card without a badge takes up no space for it.
            binding.position.setVisibility(View.GONE);
        }
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is requested at its
        // source size before centerCrop fits it to the view.
        Glide.with(context)
                        .load(String.valueOf(item.get(stringDecrypt("", 9))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);
    }


    @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {
        return 0;
    }
    /**
     * Same pair-to-byte decoding with its own constants. The first byte is XORed with 20, and
     * later bytes are chained with key = 103 ^ keyId, which is 110 for keyId 9.
     */
    public static String stringDecrypt(String encrypted, int keyId) {
        try {
            int length = encrypted.length() / 2;
            char[] data = encrypted.toCharArray();
            byte[] output = new byte[length];

            for (int i = 0; i < length; i++) {
                output[i] = (byte) ((("".indexOf(data[2 * i]) << 4) | ("".indexOf(data[2 * i + 1]))));
            }

            byte key = (byte) (103 ^ keyId);
            output[0] ^= 20;

            for (int i = 1; i < length; i++) {
                output[i] ^= output[i - 1] ^ key;
            }

            return new String(output, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
