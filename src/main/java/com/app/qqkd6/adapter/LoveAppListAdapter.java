/*
 * Fills app-list rows from HashMap items: a name with a substring removed, size and description
 * texts, a cached 200×200 icon loaded through Glide, and a status label that is hidden on each
 * bind. All rows use ItemLoveAppListBinding, and map keys come from stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemLoveAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class LoveAppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public LoveAppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemLoveAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemLoveAppListBinding binding = (ItemLoveAppListBinding) viewBinding;

        // The value is turned into a string, and replace then removes every occurrence of one
        // decoded substring before the name is shown.
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 6))).replace(stringDecrypt("", 6), ""));
        // These casts require the values to be CharSequence, such as a String, or binding throws
        // ClassCastException. A null value passes the cast, and the TextView shows empty text.
        binding.size.setText((CharSequence) item.get(stringDecrypt("", 6)));
        binding.content.setText((CharSequence) item.get(stringDecrypt("", 6)));

        // Icons are kept in both the memory and disk caches (DiskCacheStrategy.ALL), decoded at
        // 200 by 200 pixels and shown without a fade. Scrolling back to a row reuses the cached
        // icon.
        Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 6))))
                .apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false).override(200, 200)).into(binding.imageview1);

        binding.st.setVisibility(View.GONE);
        binding.st.setText(stringDecrypt("", 6));

        binding.st.setTextColor(ContextCompat.getColor(context, R.color.bgcar));
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String s, int keyBase) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                // An index of -1 for a character outside the alphabet sets every high bit, so it
                // swamps the nibble it is ORed with.
                int high = "".indexOf(chars[2 * i]) << 4;
                int low = "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }

            // For the calls here the key is 6 ^ 88 = 94.
            byte key = (byte) (keyBase ^ 88);
            byte last = (byte) (bytes[0] ^ 106);
            bytes[0] = last;

            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the previous decoded byte and the key, so a wrong byte
                // corrupts all bytes after it.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned instead of being thrown.
            e.printStackTrace();
            return "";
        }
    }
}
