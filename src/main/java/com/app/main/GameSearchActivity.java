/*
 * Search screen for games: a non-empty query is appended to a prefix and loaded into an off-screen
 * HtmlWebView, whose HTML callback passes the page source to a background thread. There the source
 * is cut down by substring markers into one chunk per result, each turned into a map of fields,
 * and on the UI thread listmap is replaced and shown in a three-column staggered grid. Tapping a
 * result opens GameBrowserActivity with a URL made from a prefix and a field of that result. A
 * loading dialog opened by onSearchClick is closed in parseResult; an empty query shows an error
 * on the input layout instead, and any typing clears it.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import ViewHelper.CacheCleaner;
import app.web.HtmlWebView;

import com.app.qqkd6.adapter.GameAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
	
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private HtmlWebView webView;
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle bundle) {
		var bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.titleBar(binding.toolbar);
		// 33: night mode with the normal UI type
		bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		bar.init();
		// The list's bottom margin is set to the system bar inset so its last rows are not hidden
		// behind the navigation bar; returning CONSUMED stops the insets from reaching its
		// children.
		ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
			Insets sb = insets.getInsets(
			WindowInsetsCompat.Type.systemBars());
			MarginLayoutParams mlp = (MarginLayoutParams) v.getLayoutParams();
			mlp.bottomMargin = sb.bottom;
			v.setLayoutParams(mlp);
			return WindowInsetsCompat.CONSUMED;
		});
		
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 0x09));
		binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick());
		
		webView = new HtmlWebView(this);
		// A cache this large keeps nearly every bound item view instead of rebinding it when
		// scrolled back into view.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit removes an error set by an earlier empty search.
				binding.textInputLayout1.setErrorEnabled(false);
				binding.textInputLayout1.setError(null);
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		binding.fab.setOnClickListener(v -> onSearchClick());
		// The callback must be registered before any search so the loaded page reaches
		// onHtmlResult.
		webView.setHtmlCallback(this::onHtmlResult);
	}
	// Decodes an encoded string constant.
	public static String stringDecrypt(String str,int k) {
		try {
			int i,j,lens,muti;
			String muStr;char[] sguw;byte[] sgw;
			muStr = "";
			lens = str.length()/2;
			sguw = str.toCharArray();
			sgw = new byte[lens];
			for (i = 0; i < lens; i++){
				j = i * 2;
				sgw[i] = (byte) (muStr.indexOf(sguw[j]) << 4 | muStr.indexOf(sguw[j+1]));
			}
		
			muti = (byte)(k ^ 0x70);
			sgw[0] = (byte)(0x29 ^ sgw[0]);
			for (j = 1; j < lens; j++) {
				sgw[j] = (byte)(sgw[j - 1] ^ sgw[j] ^ (muti));
			}
			return new String(sgw, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	private void onNavigationClick() {
		onBackPressed();
	}
	
	private void onSearchClick() {
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText()))) {
			CacheCleaner.showLoading(context);
			// The query is appended as typed after the prefix; results arrive later through the
			// HTML callback, not from this call.
			webView.loadUrl(stringDecrypt("", 9) + binding.textInputEditText1.getText());
		}
		else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 9));
			}
	}
	private void showResults() {
		// A new adapter is built on each search, wrapping the freshly parsed listmap.
		var _adapter = new GameAdapter(listmap);
		_adapter.setOnItemClickListener(new ItemClickListener(this));
		// The transition is started before the layout manager and adapter change so the swap is
		// animated.
		TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
		binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		binding.rv.setAdapter(_adapter);
	}
	
	/**
	 * Reads listmap through the activity at click time, so it always uses the most recent results.
	 */
	private class ItemClickListener implements com.app.qqkd6.base.BaseConsumer<HashMap<String, Object>> {
		private GameSearchActivity activity;
		ItemClickListener(GameSearchActivity a){
			activity = a;
			
		}
		
		@Override
		public void onItemClick(View view, HashMap<String, Object> data, int position) {
			Intent intent = new Intent();
			// The tapped item is looked up by position in listmap; the data argument is not used.
			intent.putExtra(stringDecrypt("", 0x09), stringDecrypt("", 0x09) + activity.listmap.get(position).get(stringDecrypt("", 0x09)));
			intent.setClass(activity.context, GameBrowserActivity.class);
			activity.startActivity(intent);
		}
	}
	
	// Parses the loaded page off the main thread.
	private boolean onHtmlResult(String source) {
		// A new single-thread executor is made per page; shutdown() after execute() lets its
		// thread end once parsing finishes.
		var executor = Executors.newSingleThreadExecutor();
		executor.execute(() -> parseResult(source));
		executor.shutdown();
		// Returning true is the value handed back to HtmlWebView for each page.
		return true;
	}
	
	private void parseResult(String source) {
		CacheCleaner.loadingDialog.dismiss();
		try {
			ArrayList<HashMap<String, Object>> list = new ArrayList<>();
			// The outer cut narrows the source to the result region, the inner cut narrows it
			// again, and the split yields one chunk per result.
			for (String h : CacheCleaner.substringBetween(CacheCleaner.substringBetween(source, stringDecrypt("", 0x09), stringDecrypt("", 0x09)), stringDecrypt("", 0x09), stringDecrypt("", 0x09)).split(stringDecrypt("", 0x09))) {
				HashMap<String, Object> map = new HashMap<>();
				map.put(stringDecrypt("", 0x09), CacheCleaner.substringBetween(h, stringDecrypt("", 0x09), stringDecrypt("", 0x09)));
				// This field is cut from a nested region of the chunk, then has one substring
				// replaced before storing.
				map.put(stringDecrypt("", 0x09), CacheCleaner.substringBetween(CacheCleaner.substringBetween(h, stringDecrypt("", 0x09), stringDecrypt("", 0x09)), stringDecrypt("", 0x09), stringDecrypt("", 0x09)).replace(stringDecrypt("", 0x09), stringDecrypt("", 0x09)));
				map.put(stringDecrypt("", 0x09), CacheCleaner.substringBetween(CacheCleaner.substringBetween(h, stringDecrypt("", 0x09), stringDecrypt("", 0x09)), stringDecrypt("", 0x09), stringDecrypt("", 0x09)));
				list.add(map);
			}
			// listmap is only replaced on the UI thread, so the adapter never sees the list change
			// mid-layout.
			runOnUiThread(() -> {
				listmap = list;
				showResults();
				
			});
		} catch (Exception e) {
			// If parsing throws, listmap and the grid keep their previous results.
			e.printStackTrace();
		}
	}
	
	
}
