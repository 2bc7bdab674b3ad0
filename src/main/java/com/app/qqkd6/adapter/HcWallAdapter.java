/*
 * Shows each hash map as a single ItemImageBinding image, loaded by Glide from the value stored
 * under one decoded key. Each position reports its own view type.
 */
package com.app.qqkd6.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallAdapter extends BaseAdapter<HashMap<String, Object>> {

	public HcWallAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		// Using the position as the view type gives every row its own type, so RecyclerView only
		// reuses a view for the same position.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageBinding.class;
	}

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
		ItemImageBinding binding = ((ItemImageBinding) viewBinding);
		// The map value is handed to Glide unchanged as the load model, without being turned into
		// a String. The image is decoded as a Drawable and fetched again on every bind because no
		// cache is used.
		Glide.with(context).as(Drawable.class)
			.load(item.get(stringDecrypt("", 69)))
			.centerCrop()
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // 优先级
			.into(binding.image);
	}
	/**
	 * Same decoding scheme, but the first byte is XORed with 71 and later bytes with _key
	 * directly; any exception is logged and yields a fallback string.
	 */
	public static String stringDecrypt(String _str, int _key) {
        try {
            int len = _str.length() / 2;
            String alph = "";
            char[] data = _str.toCharArray();
            byte[] byt = new byte[len];
            for (int i = 0 ; i < len; i++) {
                byt[i] = (byte) (alph.indexOf(data[i*2]) << 4 | alph.indexOf(data[(i*2)+1]));
            }
            byte key = (byte) _key;
            byte key1 = (byte) (71 ^ byt[0]);
            byt[0] = key1;
            for (int i = 1 ; i < len; i++) {
                key1 = (byte) (byt[i] ^ key1 ^ key);
                byt[i] = key1;
            }
            return new String(byt, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
