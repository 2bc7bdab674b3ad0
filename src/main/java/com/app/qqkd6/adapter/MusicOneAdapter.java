/*
 * Shows a plain two-line song row in ItemMusicOneBinding: a title and a singer, each read from the
 * item map under a decoded key. The rows have no images and no click handling.
 */
package com.app.qqkd6.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each row's view type is its own position, so onCreateView's second argument carries that
        // position. It goes unused because every row uses the same binding class.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int position) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;

        // String.valueOf turns a missing value into the text "null" rather than failing.
        binding.song.setText(String.valueOf(item.get(stringDecrypt("", 37))));
        binding.singer.setText(String.valueOf(item.get(stringDecrypt("", 37))));
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String s, int keyBase) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Two characters make one byte: the first character's alphabet index is the high
                // nibble and the second's is the low nibble.
                int a = "".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) a;
            }
            // For the calls here the key is 37 ^ 46 = 11.
            byte key = (byte) (keyBase ^ 46);
            byte last = (byte) (bytes[0] ^ 125);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                // Chaining means out1 = out0 ^ b1 ^ key, then out2 = out1 ^ b2 ^ key, and so on.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure is logged and an empty string is returned to the caller.
            e.printStackTrace();
            return "";
        }
    }
}
