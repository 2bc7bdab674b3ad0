/*
 * Fetches a list of short-video items for a title and shows them in a RecyclerView. initActivity
 * styles the bars, binds a ShortVideoAdapter to the shared listmap and then calls initData.
 * initData picks an entry of FirstActivity.atlas_api by the intent's position and reads its url,
 * method, headers and params. It puts the encoded title into the params and hands everything to
 * getVideoUrl. getVideoUrl sends either a GET or a built request, tagging the ResponseCallback
 * with 0 or 1. The static accessors let other classes reach the list and adapter of a given
 * instance.
 */
package com.app.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.qqkd6.adapter.ShortVideoAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityAtlasBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import ViewHelper.CacheCleaner;
import CommonUtils.ClipboardUtils;

/**
 * activity_atlas.xml
 */
public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
	
	/**
	 * Backing list handed to ShortVideoAdapter at construction; getListmap exposes this same
	 * object to other classes.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> getListmap(AtlasActivity a) { return a.listmap; }
	
	private ShortVideoAdapter shortVideoAdapter;
	
	/**
	 * Turns each pair of characters into one byte, using each character's position in the lookup
	 * string as a nibble; a trailing odd character is dropped. The first byte is XORed with the
	 * fixed k2. Each later byte is XORed with k and with the already-decoded previous byte, so
	 * decoding must run left to right. For key 0x30, k is 0x30 ^ 0x33 = 0x03. Any exception is
	 * printed and turns into an empty result instead of propagating.
	 */
	public static String stringDecrypt(String hexString, int key)
	{
		try {
			int len = hexString.length() / 2;
			byte[] bytes = new byte[len];
			char[] hexChars = hexString.toCharArray();
			for (int i = 0; i < len; i++) {
				int high = "".indexOf(hexChars[i * 2]) << 4;
				int low = "".indexOf(hexChars[i * 2 + 1]);
				bytes[i] = (byte)(high | low);
			}
			byte k = (byte)(key ^ 0x33);
			byte k2 = (byte)(0x3B);
			bytes[0] = (byte)(bytes[0] ^ k2);
			for (int i = 1; i < len; i++) {
				bytes[i] = (byte)(bytes[i] ^ k ^ bytes[i - 1]);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	public static ShortVideoAdapter getShortVideoAdapter(AtlasActivity activity) {
		return activity.shortVideoAdapter;
	}
	public void onBackClick(View v) {
		onBackPressed();
	}
	
	private static void onPlaceholderClick(View view, HashMap<String, Object> item, int position) {
	}
	
	/**
	 * The GET path appends the encoded title straight onto url, so the configured url must already
	 * end where the title belongs. Any other method string uses a field-configured HttpRequest and
	 * leaves the title unused except through params.
	 */
	private void getVideoUrl(final String url, String method, final HashMap<String, String> headers, final HashMap<String, String> params, final String title) {
		if (method.equals(stringDecrypt("", 0x30))) {
			String getUrl = new StringBuilder(url).append(ClipboardUtils.encode(title)).toString();
			// Null or empty params leave the URL as built; otherwise each pair is added as a query
			// parameter before the request.
			if (params != null && getUrl != null && !params.isEmpty()) {
				Uri.Builder builder = Uri.parse(getUrl).buildUpon();
				for (String key : params.keySet()) {
					builder.appendQueryParameter(key, params.get(key));
				}
				getUrl = builder.build().toString();
			}
			
			// Callback code 0 marks a GET response, and code 1 below marks the built request, so
			// ResponseCallback can tell the two paths apart.
			HttpRequest.get(getUrl, params, headers).enqueue(new ResponseCallback(this, 0));
		}
		else {
			HttpRequest requestHeaders = new HttpRequest();
			requestHeaders.headers = headers;
			requestHeaders.params = params;
			requestHeaders.url = url;
			requestHeaders.build().enqueue(new ResponseCallback(this, 1));
		}
	}
	
	private void initData() {
		
		// The position defaults to 0 and must be a valid index into FirstActivity.atlas_api, which
		// the following lines read without checking.
		int position = getIntent().getIntExtra((stringDecrypt("", 0x30)), 0);
		final String url = String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 0x30)));
		final String method = String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 0x30)));
		final HashMap<String, String> headers = (new Gson()).fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 0x30))), new TypeToken<HashMap<String, String>>(){}.getType());
		// The placeholder is replaced in the raw JSON text before Gson parses it, so the encoded
		// title ends up inside a parameter value.
		final HashMap<String, String> params = (new Gson()).fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 0x30))).replace(stringDecrypt("", 0x30), ClipboardUtils.encode(getIntent().getStringExtra((stringDecrypt("", 0x30))))), new TypeToken<HashMap<String, String>>(){}.getType());
		final String title = getIntent().getStringExtra((stringDecrypt("", 0x30)));
		
		getVideoUrl(url, method, headers, params, title);
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarColor(R.color.black);
		immersionBar.fitsSystemWindows(true);
		immersionBar.statusBarDarkFont(false);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		binding.back.setOnClickListener(new com.app.movie.activity.ActionClickListener(5, this));
		CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		
		// A cache this large keeps bound item views instead of recycling them.
		binding.rv.setItemViewCacheSize(9999);
		shortVideoAdapter = new ShortVideoAdapter(listmap);
		
		shortVideoAdapter.setOnItemClickListener((view, item, position) -> onPlaceholderClick(view, item, position));
		final SlideInUpAnimator animator = new SlideInUpAnimator();
		// Newly added items slide in from below over 200 ms.
		animator.setAddDuration(200);
		binding.rv.setItemAnimator(animator);
		binding.rv.setAdapter(shortVideoAdapter);
		// Runs last, so the adapter and animator are in place before any response fills the list.
		initData();
	}
}
