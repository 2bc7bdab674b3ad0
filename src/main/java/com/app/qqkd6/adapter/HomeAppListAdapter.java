/*
 * Fills app rows from string-keyed maps: a name with one substring removed, an icon whose URL is a
 * fixed prefix plus a map value, and a label shown in blue, with keys and fixed text from
 * stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemHomeAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeAppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Decodes str as character pairs into bytes via a lookup string, then reverses a chained XOR
     * keyed by v; for v = 16 the key is 16 ^ 21 = 5.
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
            byte k = (byte) (v ^ 21);
            b[p = 0] = (byte) (b[0] ^ 98);
            // each further byte is chained with the previous decoded one
            ++p;
            for (; p < l; ++p) b[p] = (byte) (b[p - 1] ^ b[p] ^ k);
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public HomeAppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // All rows share one view type, matching the single binding class below.
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, final ArrayList<HashMap<String, Object>> _dataList) {
        final ItemHomeAppListBinding binding = (ItemHomeAppListBinding) _binding;
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 16))).replace(stringDecrypt("", 16), "")); 
        // The icon is decoded at 200 by 200 pixels and kept in both memory and disk caches, and
        // dontAnimate skips the transition when it appears.
        Glide.with(context).load(stringDecrypt("", 16) + String.valueOf(_data.get(stringDecrypt("", 16)))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
        // Visibility is set on every bind, so a reused view whose st was hidden shows it again.
        binding.st.setVisibility(View.VISIBLE);
        binding.st.setText(stringDecrypt("", 16));
        binding.st.setTextColor(ContextCompat.getColor(context, R.color.blue)); 
    }
}
