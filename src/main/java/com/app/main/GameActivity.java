/*
 * Builds a tabbed game catalogue: six titles and six URL strings are filled in, each URL is passed
 * in a Bundle to its own GameFragment, and the fragments are paged by a ViewPager2 whose tabs take
 * their labels from the titles list by position. The titles and urls lists must stay the same
 * length and in matching order, since page count follows urls while tab text is looked up in
 * titles. A toolbar menu item opens GameSearchActivity.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityGameBinding;
import com.app.fragment.GameFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity<ActivityGameBinding> {

	
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private List<String> urls = new ArrayList<>();
	
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle _savedInstanceState) {
		var bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		// 33: night mode with the normal UI type
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		// init() applies the bar settings configured above, so it has to come after them.
		bar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 0x38));
		binding.toolbar.setNavigationOnClickListener(new com.app.movie.activity.ActionClickListener(8, this));
		
		titles.add(stringDecrypt("", 0x38));
		titles.add(stringDecrypt("", 0x38));
		titles.add(stringDecrypt("", 0x38));
		titles.add(stringDecrypt("", 0x38));
		titles.add(stringDecrypt("", 0x38));
		titles.add(stringDecrypt("", 0x38));
		
		urls.add(stringDecrypt("", 0x38));
		urls.add(stringDecrypt("", 0x38));
		urls.add(stringDecrypt("", 0x38));
		urls.add(stringDecrypt("", 0x38));
		urls.add(stringDecrypt("", 0x38));
		urls.add(stringDecrypt("", 0x38));
		// One fragment per URL, so the page count always equals urls.size().
		for (int i = 0; i < urls.size(); i++) {
			var b = new Bundle();
			b.putString(stringDecrypt("", 0x38), urls.get(i));
			var fragment = new GameFragment();
			fragment.setArguments(b);
			fragments.add(fragment);
		}
		var adapter = new ViewPager2Adapter(this ,fragments);
		// Setting the offscreen limit to the page count keeps every fragment alive once created,
		// so swiping back to a tab does not rebuild it.
		binding.viewpager.setOffscreenPageLimit(fragments.size());
		binding.viewpager.setAdapter(adapter);
		// attach() links the tabs to the pager and calls the lambda once per page to label it.
		new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> setTabTitle(this, tab, position)).attach();
		
	}
	/**
	 * position comes from the pager, so it must be below titles.size() or get() throws.
	 */
	public static void setTabTitle(GameActivity a, com.google.android.material.tabs.TabLayout.Tab tab, int position) { tab.setText(a.titles.get(position)); }
	// Decodes an encoded string constant.
	public static String stringDecrypt(String str,int k) {
		try {
			int i,j,lens,muti;
			String muStr;char[] sguw;byte[] sgw;
			muStr = "";
			// Two input characters make one output byte, so an odd trailing character is ignored.
			lens = str.length()/2;
			sguw = str.toCharArray();
			sgw = new byte[lens];
			for (i = 0; i < lens; i++){
				j = i * 2;
				// Each character's index in the alphabet string gives a four-bit value; the first
				// of the pair is the high half.
				sgw[i] = (byte) (muStr.indexOf(sguw[j]) << 4 | muStr.indexOf(sguw[j+1]));
			}
		
			muti = (byte)(k ^ 0x1d);
			sgw[0] = (byte)(0x34 ^ sgw[0]);
			for (j = 1; j < lens; j++) {
				// Each later byte is XORed with the already decoded previous byte and the key, so
				// bytes must be decoded strictly in order.
				sgw[j] = (byte)(sgw[j - 1] ^ sgw[j] ^ (muti));
			}
			return new String(sgw, "");
		} catch (Exception e) {
			e.printStackTrace();
			// A failure returns an empty string rather than throwing to the caller.
			return "";
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the value onOptionsItemSelected checks to open the search screen.
		menu.add(0, 0, 0, stringDecrypt("", 0x38)).setIcon(R.drawable.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		int _id = _item.getItemId();
		if (_id == 0) {
			Intent intent = new Intent();
			intent.setClass(context, GameSearchActivity.class);
			startActivity(intent);
		}
		// The super call still runs after starting the search screen, so other items keep their
		// default handling.
		return super.onOptionsItemSelected(_item);
	}
	
	public void onNavigationClick() {
		onBackPressed();
	}
}
