/*
 * Lists images from string-keyed maps: each row loads a map value as an image through Glide, shows
 * another as its name, a fixed line of text, and a size value formatted through
 * CacheCleaner.formatSize, with keys and text from stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemImageSniffBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Decodes str as character pairs into bytes via a lookup string, then reverses a chained XOR
     * keyed by v; for v = 32 the key is 32 ^ 19 = 51.
     */
    public static String stringDecrypt(String str, int v) {
        try {
            // An odd trailing character has no partner and is dropped.
            int l = str.length() / 2;
            char[] ch = str.toCharArray();
            byte[] b = new byte[l];
            int p = 0;
            for (int i = 0; i < l; i++, p += 2)
                b[i] =
                        (byte) (("".indexOf(ch[p]) << 4) | "".indexOf(ch[p + 1]));
            byte k = (byte) (v ^ 19);
            b[p = 0] = (byte) (b[0] ^ 9);
            // each further byte is chained with the previous decoded one
            ++p;
            for (; p < l; ++p) b[p] = (byte) (b[p - 1] ^ b[p] ^ k);
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position gets its own view type while onCreateView always returns the same binding
        // class.
        return position;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, final ArrayList<HashMap<String, Object>> _dataList) {
        final ItemImageSniffBinding binding = (ItemImageSniffBinding) _binding;
        // as(Drawable.class) makes the result a Drawable; the MIN_VALUE override requests the
        // original size, and with both caches off nothing is kept between binds.
        Glide.with(context).as(Drawable.class).load(String.valueOf(_data.get(stringDecrypt("", 32)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 32))));
        binding.content.setText(stringDecrypt("", 32));
        
        // The size value has one substring swapped for another, is parsed as a double and rounded
        // to a long before formatting; text that does not parse throws NumberFormatException.
        binding.size.setText(CacheCleaner.formatSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 32))).replace(stringDecrypt("", 32), stringDecrypt("", 32))))));
    }
}
