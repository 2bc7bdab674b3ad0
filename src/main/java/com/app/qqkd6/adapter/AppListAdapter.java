/*
 * Binds rows of string-keyed maps to one of two item layouts, chosen by a boolean in a private
 * SharedPreferences file that defaults to true. onCreateView and onBindView each read that
 * preference, and the cast in onBindView matches only if both reads return the same value. Both
 * layouts get identical treatment: name, size and content text, an image loaded with Glide from
 * either the raw value or a prefixed one, and a status badge set by equality and substring tests.
 * Every key, file name and literal comes from stringDecrypt with a fixed key at each use.
 */
package com.app.qqkd6.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemAppListBinding;
import com.app.qqkd6.databinding.ItemAppManagerBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>>  {

	


	public AppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
		super(_arr);
		
	}
	
	// Decodes an obfuscated string constant: each pair of characters gives one byte,
	// then the bytes are XOR-chained with the key.
		public static String stringDecrypt(String data,int key) {
        try {
			// Two input characters make one byte, so a 12-character input yields 6 bytes and a
			// lone last character is dropped.
			int size = data.length()/2;
            final char[] chars = data.toCharArray();

            final byte[] bytes = new byte[size];;
            byte key1 = (byte) key;

            for (int tmpInt, i = 0; i < size; ++i) 
			{
                // Pair i starts at character 2*i; the first character of the pair gives the high
                // nibble, the second the low nibble, and the two are ORed into one byte.
                int chififthree = i << 1;
                tmpInt = ("".indexOf(chars[chififthree]) << 4) ;
                bytes[i] = (byte) (tmpInt | "".indexOf(chars[chififthree + 1]));
            };
			
			// The key is narrowed to a byte and mixed with a fixed value before the chain below
			// uses it.
			key1 ^= 0x05;
            // Byte 0 depends only on a fixed value; each later byte is XORed with the decoded
            // previous byte and the mixed key, so decoding must run front to back.
            byte tmpByte = (byte) (0x7d ^ bytes[0]);
            byte decodedByte;
            bytes[0] = tmpByte;
            for (int i = 1; i < size;++i) 
			{
                decodedByte = (byte) (tmpByte ^ bytes[i]);
                decodedByte ^= key1;
                bytes[i] = decodedByte;
                tmpByte = decodedByte;
            }
			return new String(bytes,"");
        } 
		catch (Exception e) 
		{
			// Exceptions are printed and an empty string is returned, so every call site receives
			// a String and never a thrown exception.
			e.printStackTrace();
        }
        return "";
    }




	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		// A single view type; the layout switch is made from the preference in onCreateView, not
		// from viewType.
		return 0;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		// The preference defaults to true, so the list layout is used until the stored flag is
		// written as false.
		return context.getSharedPreferences(stringDecrypt("",24), Context.MODE_PRIVATE).getBoolean(stringDecrypt("",24), true) ? ItemAppListBinding.class : ItemAppManagerBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _vb, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _data_) {
		// Re-reads the preference from onCreateView; the branch must agree with the binding class
		// created there or the cast below throws ClassCastException.
		if (context.getSharedPreferences(stringDecrypt("",24), Context.MODE_PRIVATE).getBoolean(stringDecrypt("",24), true)) {
			ItemAppListBinding binding = (ItemAppListBinding)_vb;
			// A missing key becomes the text "null" through String.valueOf, so the name shows
			// "null" minus the removed substring rather than failing.
			binding.name.setText(String.valueOf(_data.get(stringDecrypt("",24))).replace(stringDecrypt("",24),""));
			// Accepts a CharSequence or null only; any other stored type throws
			// ClassCastException.
			binding.size.setText((CharSequence)_data.get(stringDecrypt("",24)));
			// When the value differs from the decoded constant, the content text is filled and the
			// image source depends on a substring test; otherwise the prefixed source is used and
			// content is left unchanged.
			if (!(String.valueOf(_data.get(stringDecrypt("",24))).equals(stringDecrypt("",24)))) {
				binding.content.setText(String.valueOf(_data.get(stringDecrypt("",24))));
				if (String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24))) {
					// The raw value is loaded with no memory or disk caching, so each bind fetches
					// it again.
					Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("",24)))).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageview1);
				}
				else {
					// The prefixed source is cached in memory and on disk and decoded at 200 by
					// 200 pixels.
					Glide.with(context).load(stringDecrypt("",24) + _data.get(stringDecrypt("",24))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
				}
			}
			else {
				Glide.with(context).load(stringDecrypt("",24) + _data.get(stringDecrypt("",24))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
			}
			// This load targets the same imageview1 as the branch above; Glide drops the earlier
			// request for that view, so this image replaces it when the condition holds.
			if ((String.valueOf(_data.get(stringDecrypt("",24))).equals(stringDecrypt("",24)) && !String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)))) {
				Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("",24)))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
				binding.st.setVisibility(View.VISIBLE);
				binding.st.setText(stringDecrypt("",24));
				binding.st.setTextColor(ContextCompat.getColor(context, R.color.teal_200));
			}
			else if ((String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)) || String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)))) {
				binding.st.setVisibility(View.VISIBLE);
				binding.st.setText(stringDecrypt("",24));
				binding.st.setTextColor(ContextCompat.getColor(context, R.color.text));
			}
			else {
				// Every branch sets the badge's visibility, so what it shows depends only on the
				// current item.
				binding.st.setVisibility(View.GONE);
			} } else {
			// Same steps as the list-layout branch, applied to the fields of
			// ItemAppManagerBinding; a change to one branch needs the same change in the other.
			ItemAppManagerBinding binding = (ItemAppManagerBinding)_vb;
			binding.name.setText(String.valueOf(_data.get(stringDecrypt("",24))).replace(stringDecrypt("",24),""));
			binding.size.setText((CharSequence)_data.get(stringDecrypt("",24)));
			if (!(String.valueOf(_data.get(stringDecrypt("",24))).equals(stringDecrypt("",24)))) {
				binding.content.setText(String.valueOf(_data.get(stringDecrypt("",24))));
				if (String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24))) {
					Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("",24)))).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageview1);
				}
				else {
					Glide.with(context).load(stringDecrypt("",24) + _data.get(stringDecrypt("",24))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
				}
			}
			else {
				Glide.with(context).load(stringDecrypt("",24) + _data.get(stringDecrypt("",24))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
			}
			if ((String.valueOf(_data.get(stringDecrypt("",24))).equals(stringDecrypt("",24)) && !String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)))) {
				// As in the other branch, this request replaces the image load started just above
				// for the same view.
				Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("",24)))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
				binding.st.setVisibility(View.VISIBLE);
				binding.st.setText(stringDecrypt("",24));
				binding.st.setTextColor(ContextCompat.getColor(context, R.color.teal_200));
			}
			else if ((String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)) || String.valueOf(_data.get(stringDecrypt("",24))).contains(stringDecrypt("",24)))) {
				binding.st.setVisibility(View.VISIBLE);
				binding.st.setText(stringDecrypt("",24));
				binding.st.setTextColor(ContextCompat.getColor(context, R.color.text));
			}
			else {
				// With neither badge condition true, the badge takes no layout space.
				binding.st.setVisibility(View.GONE);
			}
			
		}
	}
}
