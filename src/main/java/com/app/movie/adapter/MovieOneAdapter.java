/*
 * Binds each movie map to the same card layout that MovieItemAdapter uses, filling the title, the
 * position text and the cover image. Unlike MovieItemAdapter, it always shows the position text
 * without checking for emptiness. The cover uses the same uncached Glide request, so images are
 * fetched again on every bind and scroll.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String,Object>> {

    public MovieOneAdapter(ArrayList<HashMap<String,Object>> list){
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
        // String.valueOf shows a missing value as the text "null" instead of throwing.
        binding.text.setText(String.valueOf(item.get(stringDecrypt("", 7))));
        // The position view is never hidden here, so a missing value shows as "null".
        binding.position.setText(String.valueOf(item.get(stringDecrypt("", 7))));
        // With memory caching skipped and disk caching set to NONE, every bind reloads the cover.
        // Integer.MIN_VALUE asks Glide for the source size.
        Glide.with(context)
                        .load(String.valueOf(item.get(stringDecrypt("", 7))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);
    }


    @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {
        // All rows share one layout, so there is a single view type.
        return 0;
    }
    /**
     * Same pair-to-byte decoding with its own constants. The first byte is XORed with 111, and
     * later bytes are chained with key = 108 ^ keyId, which is 107 for keyId 7. Any exception
     * yields an empty string.
     */
    public static String stringDecrypt(String encrypted, int keyId) {
        try {
            int length = encrypted.length() / 2;
            char[] data = encrypted.toCharArray();
            byte[] output = new byte[length];

            for (int i = 0; i < length; i++) {
                output[i] = (byte) ((("".indexOf(data[2 * i]) << 4) | ("".indexOf(data[2 * i + 1]))));
            }

            byte key = (byte) (108 ^ keyId);
            output[0] ^= 111;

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
