/*
 * Fills a row of the ItemTaskBinding layout from one HashMap per item: an image loaded by Glide
 * from one map value, plus name and content text from two more. Each map key is not written out
 * but is rebuilt on every bind by stringDecrypt, the static helper at the bottom. The item list
 * itself goes to BaseAdapter through the constructor.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
    public TaskAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    /**
     * Returning the position gives every row its own type value, so no two rows share a type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return position;
    }

    /**
     * onBindView casts the binding it receives to ItemTaskBinding, so this class and that cast
     * must change together.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTaskBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemTaskBinding itemBinding = (ItemTaskBinding) viewBinding;
        Priority priority = Priority.IMMEDIATE;
        // Memory and disk caching are both turned off, so the image is fetched from its source on
        // every bind. A missing key becomes the text "null" through String.valueOf.
        Glide.with(context).as(Drawable.class).load(String.valueOf(bean.get(stringDecrypt("", 8)))).centerCrop().priority(priority).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
        itemBinding.name.setText(String.valueOf(bean.get(stringDecrypt("", 8))));
        itemBinding.content.setText(String.valueOf(bean.get(stringDecrypt("", 8))));
    }

    // Turns character pairs into bytes and undoes the chained XOR
    public static String stringDecrypt(String key, int a) {
        try {
            // Two key characters make one byte, so an odd trailing character is dropped. The high
            // nibble is the first character's position in the lookup string and the low nibble is
            // the second's.
            int len = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] buff = new byte[len];
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With a of 8, C is 8 ^ 0x11 = 0x19. Each later byte is the previous decoded byte XOR
            // the stored byte XOR C, so a previous 0x10 and a stored 0x05 give 0x10 ^ 0x05 ^ 0x19
            // = 0x0C.
            byte C = (byte) (a ^ 0x11);
            byte prev = (byte) (buff[0] ^ 0x3f);
            buff[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ buff[i] ^ C);
                buff[i] = prev;
            }
            return new String(buff, "");
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the method then returns an empty string,
            // so callers never see the failure.
            e.printStackTrace();
        }
        return "";
    }
}
