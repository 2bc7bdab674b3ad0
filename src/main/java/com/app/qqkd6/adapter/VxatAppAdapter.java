/*
 * Binds ItemImageVxatBinding rows from one HashMap per app: an image loaded by Glide at its
 * original size, plus a name and content parsed as HTML, so markup in those values shows as styled
 * text. Map keys come from stringDecrypt at bind time.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VxatAppAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    /**
     * Returning the position gives each row a distinct type value.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemImageVxatBinding itemBinding = ((ItemImageVxatBinding) viewBinding);
        // Integer.MIN_VALUE on both sides is Glide's original-size value, so the image is decoded
        // at full size. Caching is off, so every bind loads it again.
        Glide.with(context).load(String.valueOf(bean.get(stringDecrypt("", 93)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
        // Compact mode separates block elements with single line breaks rather than blank lines.
        itemBinding.name.setText(HtmlCompat.fromHtml(String.valueOf(bean.get(stringDecrypt("", 93))), HtmlCompat.FROM_HTML_MODE_COMPACT));
        itemBinding.content.setText(HtmlCompat.fromHtml(String.valueOf(bean.get(stringDecrypt("", 93))), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    // Turns character pairs into bytes and undoes the chained XOR
    public static String stringDecrypt(String key, int a) {
        try {
            int len = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] buff = new byte[len];
            // Each pair of key characters becomes one byte, high nibble first.
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With a of 93 (0x5D), C is 0x5D ^ 0x38 = 0x65, and the first byte is XORed with 9.
            byte C = (byte) (a ^ 0x38);
            byte prev = (byte) (buff[0] ^ 9);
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
