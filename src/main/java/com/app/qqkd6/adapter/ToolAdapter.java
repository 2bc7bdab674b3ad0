/*
 * Binds ItemHomeOneToolBinding rows from one HashMap per tool: two text fields, an icon taken from
 * the map as a ready Drawable, and a diagonal two-colour gradient behind the row. Every map key
 * and the colour separator come from stringDecrypt at bind time. Both gradient colours are stored
 * together in one map value and split apart here, so that value must hold two colour strings
 * joined by the separator.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ToolAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    /**
     * Using the position as the type gives each row a distinct type value.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemHomeOneToolBinding itemBinding = ((ItemHomeOneToolBinding) viewBinding);

        itemBinding.name.setText(String.valueOf(bean.get(stringDecrypt("", 111))));
        itemBinding.content.setText(String.valueOf(bean.get(stringDecrypt("", 111))));
        // The value is cast to Drawable, so any other type in the map throws ClassCastException,
        // while a missing entry leaves the icon empty.
        itemBinding.icon.setImageDrawable((Drawable) bean.get(stringDecrypt("", 111)));

        // The gradient runs from top-left to bottom-right. The colour value is read and split
        // twice, with part 0 as the start colour and part 1 as the end. Fewer than two parts
        // throws ArrayIndexOutOfBoundsException, and a part Color.parseColor cannot read throws
        // IllegalArgumentException.
        itemBinding.musicBack.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(String.valueOf(bean.get(stringDecrypt("", 111))).split(stringDecrypt("", 111))[0]), Color.parseColor(String.valueOf(bean.get(stringDecrypt("", 111))).split(stringDecrypt("", 111))[1])}));
    }

    // Turns character pairs into bytes and undoes the chained XOR
    public static String stringDecrypt(String key, int a) {
        try {
            // Two key characters form one byte by nibble lookup, and any odd final character is
            // ignored.
            int len = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] buff = new byte[len];
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With a of 111 (0x6F), C is 0x6F ^ 0x75 = 0x1A. The first byte is only XORed with 1,
            // and each later byte is chained onto the decoded byte before it, so changing one
            // stored byte alters every byte after it.
            byte C = (byte) (a ^ 0x75);
            byte prev = (byte) (buff[0] ^ 1);
            buff[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ buff[i] ^ C);
                buff[i] = prev;
            }
            return new String(buff, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, leaving an empty string as the result.
            e.printStackTrace();
        }
        return "";
    }
}
