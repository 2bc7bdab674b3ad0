/*
 * Shows one ItemImageOneBinding row per HashMap: a title and an image loaded by Glide, each read
 * from the map under a key that stringDecrypt produces at bind time. Unlike the neighbouring
 * adapters, it reports the same view type for every row.
 */
package com.app.qqkd6.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoParseAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    /**
     * The constant 0 gives all rows one type value, unlike the adapters that return the position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemImageOneBinding itemBinding = ((ItemImageOneBinding) viewBinding);
        itemBinding.title.setText(String.valueOf(item.get(stringDecrypt("", 102))));
        // Caching in memory and on disk is switched off, so each bind loads the image from its
        // source again, at immediate priority and cropped to fill the view.
        Glide.with(this.context).load(String.valueOf(item.get(stringDecrypt("", 102)))).centerCrop().priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
    }

    // Turns character pairs into bytes and undoes the chained XOR
    public static String stringDecrypt(String key, int a) {
        try {
            int len = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] buff = new byte[len];
            // Each pair of key characters becomes one byte, the first giving the high nibble and
            // the second the low one.
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With a of 102 (0x66), C is 0x66 ^ 0x24 = 0x42. The first byte is XORed with 0x43
            // before the chain starts.
            byte C = (byte) (a ^ 0x24);
            byte prev = (byte) (buff[0] ^ 0x43);
            buff[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ buff[i] ^ C);
                buff[i] = prev;
            }
            return new String(buff, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and an empty string is returned.
            e.printStackTrace();
        }
        return "";
    }
}
