/*
 * Shows one image per row: onBindView takes one value from each string-keyed map and has Glide
 * load it into the row's image view, with the key produced by stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemHomeTools1Binding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTools1Adapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Decodes str as character pairs into bytes via a lookup string, then reverses a chained XOR;
     * here v = 72 gives the key 72 ^ 72 = 0, so each later byte is just its encoded value XORed
     * with the previous decoded byte.
     */
    public static String stringDecrypt(String str, int v) {
        try {
            int l = str.length() / 2;
            char[] ch = str.toCharArray();
            byte[] b = new byte[l];
            int p = 0;
            for (int i = 0; i < l; i++, p += 2)
                b[i] =
                        (byte) (("".indexOf(ch[p]) << 4) | "".indexOf(ch[p + 1]));
            byte k = (byte) (v ^ 72);
            // The first byte alone uses a fixed mask.
            b[p = 0] = (byte) (b[0] ^ 62);
            // each further byte is chained with the previous decoded one
            ++p;
            for (; p < l; ++p) b[p] = (byte) (b[p - 1] ^ b[p] ^ k);
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public HomeTools1Adapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeTools1Binding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, final ArrayList<HashMap<String, Object>> _dataList) {
        final ItemHomeTools1Binding binding = (ItemHomeTools1Binding) _binding;
        
        // With memory and disk caching both off, Glide loads the image afresh on each bind, sized
        // to the target view.
        Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 72)))).centerCrop().priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageview1);
        
        
    }
}
