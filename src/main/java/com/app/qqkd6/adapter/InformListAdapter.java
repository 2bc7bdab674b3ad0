/*
 * Fills the rows of a list in which each item is a HashMap of loose values. Each row inflates the
 * same ItemInformBinding, shows one looked-up value as a caption and gives a value to Glide to
 * fill the image. stringDecrypt turns each encoded key into the map key used for these lookups.
 */
package com.app.qqkd6.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemInformBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public InformListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row shares view type 0, so one binding class serves the whole list.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemInformBinding binding = (ItemInformBinding) viewBinding;

        // The explicit null check is needed because String.valueOf(null) gives the text "null",
        // which isEmpty would not catch. GONE also frees the caption's layout space.
        if (item.get(stringDecrypt("", 42)) == null || TextUtils.isEmpty(String.valueOf(item.get(stringDecrypt("", 42))))){
            binding.name.setVisibility(View.GONE);
        } else {
            binding.name.setVisibility(View.VISIBLE);
        }


        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 42))));

        // With both the memory cache and the disk cache skipped, and IMMEDIATE priority, Glide
        // fetches the image again on every bind.
        Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 42)))).centerCrop().priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String s, int keyBase) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each pair of characters becomes one byte. The first character's index in the
                // alphabet string gives the high nibble and the second's gives the low nibble. The
                // halved length drops a trailing odd character.
                int a = "".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) a;
            }
            // For the calls in this class the key is 42 ^ 61 = 23.
            byte key = (byte) (keyBase ^ 61);
            byte last = (byte) (bytes[0] ^ 54);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                // This is a chained XOR: each output byte is the previous output XOR the next
                // input XOR key, so out2 = out1 ^ b2 ^ key. An error in one byte carries into
                // every later byte.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and an empty string is returned, so callers never see an
            // exception.
            e.printStackTrace();
            return "";
        }
    }
}
