/*
 * Binds string-keyed maps to song-list rows, setting a name, a formatted listen count and a cover
 * image loaded through Glide. The map keys are decoded at run time by the static stringDecrypt,
 * which chains each byte to the one before it. onBindView decodes a key before each of its three
 * map reads.
 */
package com.app.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicSonglistBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

import util.CountFormatter;

public class PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PlayListAdapter(ArrayList<HashMap<String, Object>> dataHolder) {
        super(dataHolder);
    }

    /**
     * The row position doubles as its view type; onCreateView ignores viewType and returns one
     * binding class for all rows.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicSonglistBinding.class;
    }

    /**
     * The alphabet index of the first character of each pair is shifted into the high nibble and
     * ORed with the index of the second. The first byte is XORed with 17 only. Later bytes are
     * XORed with the previous result and key. With stringKey 17, key is 17 ^ 113 = 96, so the byte
     * at index 1 becomes data[1] ^ data[0] ^ 96.
     */
    public static String stringDecrypt(String s, int stringKey) {
        try {
            // Decode pairs of characters into bytes
            byte[] data = new byte[s.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (("".indexOf(s.charAt(i * 2)) << 4) | ("".indexOf(s.charAt(i * 2 + 1))));
            }

            byte key = (byte) (stringKey ^ 113);

            // Decrypt
            byte prev = (byte) (data[0] ^ 17);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                prev = (byte) (data[i] ^ prev ^ key);
                data[i] = prev;
            }

            // Convert to string
            return new String(data, "");
        } catch (Exception e) {
            // Any exception is printed and execution falls through to return an empty string, so
            // callers never receive null from here.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataHolder) {
        ItemMusicSonglistBinding itemBinding = (ItemMusicSonglistBinding) binding;

        String name = stringDecrypt("", 17);

        itemBinding.name.setText(String.valueOf(item.get(name)));

        // The stored value must print as a plain integer. A missing value gives "null" through
        // String.valueOf, and a value like "123.0" is not a plain integer; either makes parseInt
        // throw, and nothing here catches it.
        itemBinding.listencnt.setText(CountFormatter.formatCount(Integer.parseInt(String.valueOf(item.get(stringDecrypt("", 17))))));

        String imageUrl = String.valueOf(item.get(stringDecrypt("", 17)));

        // Load image using the chained Glide building
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(itemBinding.image);
    }

}
