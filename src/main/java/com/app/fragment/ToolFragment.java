/*
 * Shows a list of tools and opens the matching screen on tap. onInitView builds twelve maps in
 * fixed order, each filled by four puts of three decoded strings and one drawable, and passes the
 * list to ToolAdapter. A click reaches onToolItemClick, which reads the item's type value and
 * compares it with decoded constants to choose the activity. Every key and value comes from
 * stringDecrypt with key 37, a chained XOR scheme like ThreeFragment's but with different
 * constants.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.main.BuyerWelfareActivity;
import com.app.main.GameActivity;
import com.app.main.MusicKgActivity;
import com.app.main.MusicQqActivity;
import com.app.main.MusicWyyActivity;
import com.app.main.NewsActivity;
import com.app.main.QqBindingActivity;
import com.app.main.R;
import com.app.main.RandomBeautiesActivity;
import com.app.main.ShortVideoActivity;
import com.app.main.VideoParseActivity;
import com.app.qqkd6.adapter.ToolAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentToolBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	public AgentWeb mAgentWeb;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentToolBinding viewBinding, FragmentActivity mActivity) {
		// The order of adds here is the display order, since datas goes to the adapter as built.
		ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
		HashMap<String, Object> map = new HashMap<>();
		// Keys and values are decoded on each call; a put whose key equals an earlier one replaces
		// that entry, as HashMap allows one value per key.
		map.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map.put(stringDecrypt("", 37), stringDecrypt("", 37));
		// The last put stores a Drawable rather than a String, which is why the maps hold Object
		// values.
		map.put(stringDecrypt("", 37), ContextCompat.getDrawable(context, R.drawable.tool_music));
		datas.add(map);
		HashMap<String, Object> map1 = new HashMap<>();
		map1.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map1.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map1.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map1.put(stringDecrypt("", 37), ContextCompat.getDrawable(context, R.drawable.tool_music_kg));
		datas.add(map1);
		HashMap<String, Object> map2 = new HashMap<>();
		map2.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map2.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map2.put(stringDecrypt("", 37), stringDecrypt("", 37));
		map2.put(stringDecrypt("", 37), ContextCompat.getDrawable(context, R.drawable.tool_music_qq));
		datas.add(map2);
		HashMap<String, Object> map3 = new HashMap<>();
		map3.put(stringDecrypt("",37), stringDecrypt("", 37));
		map3.put(stringDecrypt("",37), stringDecrypt("", 37));
		map3.put(stringDecrypt("",37), stringDecrypt("", 37));
		map3.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_music_wyy));
		datas.add(map3);
		HashMap<String, Object> map4 = new HashMap<>();
		map4.put(stringDecrypt("",37), stringDecrypt("",37));
		map4.put(stringDecrypt("",37), stringDecrypt("",37));
		map4.put(stringDecrypt("",37), stringDecrypt("",37));
		map4.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_movie));
		datas.add(map4);
		HashMap<String, Object> map5 = new HashMap<>();
		map5.put(stringDecrypt("",37), stringDecrypt("",37));
		map5.put(stringDecrypt("",37), stringDecrypt("",37));
		map5.put(stringDecrypt("",37), stringDecrypt("",37));
		map5.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_video_parse));
		datas.add(map5);
		HashMap<String, Object> map6 = new HashMap<>();
		map6.put(stringDecrypt("",37), stringDecrypt("",37));
		map6.put(stringDecrypt("",37), stringDecrypt("",37));
		map6.put(stringDecrypt("",37), stringDecrypt("",37));
		map6.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_short_video));
		datas.add(map6);
		HashMap<String, Object> map7 = new HashMap<>();
		map7.put(stringDecrypt("",37), stringDecrypt("",37));
		map7.put(stringDecrypt("",37), stringDecrypt("",37));
		map7.put(stringDecrypt("",37), stringDecrypt("",37));
		map7.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_news));
		datas.add(map7);
		HashMap<String, Object> map8 = new HashMap<>();
		map8.put(stringDecrypt("",37), stringDecrypt("",37));
		map8.put(stringDecrypt("",37), stringDecrypt("",37));
		map8.put(stringDecrypt("",37), stringDecrypt("",37));
		map8.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_welfare));
		datas.add(map8);
		HashMap<String, Object> map9 = new HashMap<>();
		map9.put(stringDecrypt("",37), stringDecrypt("",37));
		map9.put(stringDecrypt("",37), stringDecrypt("",37));
		map9.put(stringDecrypt("",37), stringDecrypt("",37));
		map9.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_random_video));
		datas.add(map9);
		HashMap<String, Object> map10 = new HashMap<>();
		map10.put(stringDecrypt("",37), stringDecrypt("",37));
		map10.put(stringDecrypt("",37), stringDecrypt("",37));
		map10.put(stringDecrypt("",37), stringDecrypt("",37));
		map10.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_qq_binding));
		datas.add(map10);
		HashMap<String, Object> map11 = new HashMap<>();
		map11.put(stringDecrypt("",37), stringDecrypt("",37));
		map11.put(stringDecrypt("",37), stringDecrypt("",37));
		map11.put(stringDecrypt("",37), stringDecrypt("",37));
		map11.put(stringDecrypt("",37), ContextCompat.getDrawable(context, R.drawable.tool_game));
		datas.add(map11);
		BaseAdapter<HashMap<String, Object>> adapter = new ToolAdapter(datas);
		// Clicks forward the item map and its position; only the map decides where to go.
		adapter.setOnItemClickListener((view, item, position) -> onToolItemClick(view, item, position));
		// A cache size of 999 is far above the twelve items, so every item view that scrolls off
		// is kept bound instead of going to the recycled pool.
		viewBinding.rv.setItemViewCacheSize(999);
        viewBinding.rv.setAdapter(adapter);
	}

    @Override
    public void lazyLoad() {

    }

	// Opens the screen that matches the clicked tool's type
	private void onToolItemClick(View view, HashMap<String, Object> item, int position) {
		// String.valueOf turns a missing type into the text "null" instead of throwing.
		String type = String.valueOf(item.get(stringDecrypt("", 37)));
		// These are separate ifs, not else-if, so every comparison runs and stringDecrypt is
		// called again for each one; every branch that matches starts its activity.
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, MusicActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, MusicKgActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, MusicQqActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, MusicWyyActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, MovieActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, VideoParseActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, ShortVideoActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, NewsActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, BuyerWelfareActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, RandomBeautiesActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, QqBindingActivity.class));
		}
		if (type.equals(stringDecrypt("", 37))) {
			startActivity(new Intent(context, GameActivity.class));
		}
	}

	/**
	 * Same pairing of characters into bytes as in ThreeFragment, but here the key is XORed with
	 * 118 and the first byte with 101; with 37 passed, the key becomes 118 ^ 37 = 83.
	 */
	public static String stringDecrypt(String str, int secret_key) {
    	try {
    		int m, n;
    		// Two characters make one byte; fewer than two characters makes len 0 and the
    		// tmpbyte[0] access below throws and is caught.
    		int len = str.length()/2;
    		char[] tmpchar = str.toCharArray();
            byte[] tmpbyte = new byte[len];
    		for (m=0, n=0; m<len; m++, n++) {
    			tmpbyte[m] = (byte)("".indexOf(tmpchar[n+n]) << 4 | "".indexOf(tmpchar[n+n+1]));
    		}
    		// Mixing the key before adjusting the first byte is order-free, since the two steps
    		// touch different values.
    		secret_key = 118 ^ secret_key;
    		tmpbyte[0] = (byte)(101 ^ tmpbyte[0]);
    		for (m=1; m<len; m++) {
                // Each byte uses the previous decoded byte, e.g. previous 0x01, stored 0x02, key
                // 83 (0x53) gives 0x01 ^ 0x02 ^ 0x53 = 0x50.
                tmpbyte[m] = (byte) (tmpbyte[m-1] ^ tmpbyte[m] ^ secret_key);
            }
    		// The charset is looked up by name; an unsupported name throws and is handled below.
    		return new String(tmpbyte, "");
        } catch (Exception e) {
    		e.printStackTrace();
    		// Any failure is reported by printing the stack trace and returning an empty string,
    		// never by throwing to the caller.
    		return "";
    	}
    }
}
