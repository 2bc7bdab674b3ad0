/*
 * Shows each sticker map as an image. onBindView joins a fixed prefix with a field of the map into
 * an address and asks Glide to load it, resized to a width and height read from two numeric
 * fields. Each row has its own view type, and every key comes from stringDecrypt at bind time.
 */
package com.app.qqkd6.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StickerAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position means a holder is only reused for the same row.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> adapterData) {
        ItemImageBinding item = (ItemImageBinding) binding;
        // The width and height fields are parsed as doubles and rounded to ints, so "63.5" becomes
        // 64. A non-numeric or missing value throws NumberFormatException before the load starts.
        // Memory and disk caching are off, so each bind fetches the image again.
        Glide.with(context)
                .load(stringDecrypt("", 112) + data.get(stringDecrypt("", 112)))
                .centerCrop()
                .override((int) Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 112))))), (int) Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 112))))))
                .priority(Priority.IMMEDIATE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(item.image);
    }
    // Decodes an obfuscated string: each pair of characters gives one byte, then a chained XOR is undone.
    public static String stringDecrypt(String hexStr, int key) {
        try {
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(hexChars[pos]) << 4;
                int low = "".indexOf(hexChars[pos + 1]);
                bytes[i] = (byte)(high | low);
            }
            // With key 112 the mask is 112 ^ 0x61 = 0x11.
            int dynamicKey = key ^ 0x61;
            // The first byte gets only the fixed constant 0x0e and seeds the chain for the rest.
            int decrypted = bytes[0] ^ 0x0e;
            bytes[0] = (byte) decrypted;
            for (int i = 1; i < length; i++) {
                decrypted = decrypted ^ bytes[i] ^ dynamicKey;
                // The cast keeps the low 8 bits, while the full int carries on. The XOR of
                // sign-extended bytes still has the correct low byte, so the result is unaffected.
                bytes[i] = (byte)decrypted;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is printed and turned into an empty string.
            return "";
        }
    }
}
