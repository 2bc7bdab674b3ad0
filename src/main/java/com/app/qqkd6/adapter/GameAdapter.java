/*
 * Shows a list of hash maps as ItemZbhzOneBinding rows, each with an image and a text label. Both
 * are read from the map under keys produced by stringDecrypt, and every row uses one view type.
 */
package com.app.qqkd6.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemZbhzOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {

	public GameAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		return 0;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemZbhzOneBinding.class;
	}

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
		// The same binding class is used for every row, so the cast always matches the class
		// returned by onCreateView.
		ItemZbhzOneBinding binding = ((ItemZbhzOneBinding) viewBinding);
		binding.position.setVisibility(View.GONE); // 隐藏数字
		// String.valueOf turns a missing map entry into the text "null", so a missing key gives
		// Glide that text and shows it as the label. With the memory cache skipped and disk
		// caching off, the image is fetched again on each bind.
		Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 77))))
			.centerCrop()
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE) // 原图尺寸
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // 优先级
            .into(binding.image);
		binding.text.setText(String.valueOf(item.get(stringDecrypt("", 77))));
	}
/**
 * Uses the same pair-to-byte decoding as the other adapters, but with its own constants: the first
 * byte is XORed with 125 and later bytes with (_key ^ 103). Any exception is logged and yields a
 * fallback string.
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
            byte key = (byte) (_key ^ 103);
            byte key1 = (byte) (125 ^ byt[0]);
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
