/*
 * Shows a list of string-keyed maps as rows of an ItemPlayListTwoBinding layout, each with a title
 * and an image loaded by Glide. The map keys are not written as literals; they are produced at run
 * time by the static byte-chaining decoder below. onBindView calls that decoder once for each map
 * lookup.
 */
package com.app.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemPlayListTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicPlayListTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicPlayListTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Gives each position its own view type number; onCreateView ignores viewType and returns
        // the same binding class for every row.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlayListTwoBinding.class;
    }

    /**
     * Each pair of input characters becomes one byte: the alphabet index of the first gives the
     * high nibble, and the second gives the low nibble. The first byte is XORed with 72 alone.
     * Every later byte is XORed with the previous decoded byte and a mask taken from key, so each
     * output byte depends on all the bytes before it. For key 52 the mask is 52 ^ 26 = 46. Any
     * exception is printed, and an empty string is returned.
     */
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            String alphabet = "";
            char[] chars = s.toCharArray();
            byte[] data = new byte[length];
            for (int index = 0; index < length; index++) {
                data[index] = (byte) (alphabet.indexOf(chars[index * 2]) << 4 | alphabet.indexOf(chars[index * 2 + 1]));
            }
            byte mask;
            byte base = (byte) 26;
            mask = (byte) (key ^ base);
            byte prev;
            byte firstMask = (byte) 72;
            prev = (byte) (data[0] ^ firstMask);
            data[0] = prev;
            // Uses the already decoded prev rather than the raw byte, so bytes must be processed
            // in order from index 1 upward.
            for (int index = 1; index < length; index++) {
                prev = (byte) (prev ^ data[index] ^ mask);
                data[index] = prev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int type, ArrayList<HashMap<String, Object>> list) {
        ItemPlayListTwoBinding binding = (ItemPlayListTwoBinding) viewBinding;
        binding.title.setText(String.valueOf(item.get(stringDecrypt("", 52))));
        // With memory and disk caching both off and the original size requested, every bind loads
        // the image from its source again.
        Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 52)))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);
    }
}
