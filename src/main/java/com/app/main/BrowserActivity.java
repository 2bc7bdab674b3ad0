/*
 * Shows an in-app web page through AgentWeb, using the URL and title taken from the intent. A
 * download request opens a three-button dialog: download with Aria into a folder under
 * StoragePaths' root, open the URL in another app, or copy it. A switch panel lists three URL
 * entries, and picking one hides the panel and may load that URL. Back steps through the WebView's
 * history before it closes the activity. mAgentWeb is created in initActivity, and onBackPressed
 * relies on it.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.qqkd6.adapter.SwitchListAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import storage.StoragePaths;
import ViewHelper.CacheCleaner;

/**
 * activity_browser.xml
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
	
	public AgentWeb mAgentWeb;
	
	/**
	 * Both clients are built with the activity and passed to the AgentWeb builder in initActivity.
	 */
	private WebViewClient mWebViewClient = new BrowserWebViewClient(0);
	
	private WebChromeClient mWebChromeClient = new BrowserWebChromeClient();
	
	/**
	 * Uses the same chained-XOR scheme as the other activity but with different constants: the
	 * first byte is XORed with 0x4C, and later bytes with key ^ 0x13 and the previous decoded
	 * byte. For key 0x1d, k is 0x0E.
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
			byte k = (byte)(key ^ 0x13);
			byte k2 = (byte)(0x4C);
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
	private void onBackClick(View v) {
		onBackPressed();
	}
	
	/**
	 * Dismisses the dialog and guesses a file name from the URL, content disposition and MIME
	 * type. Saves to root + separator + the under_development string + separator + the decoded
	 * name, skipping Aria's permission and existing-path checks. Then opens DownActivity.
	 */
	private void onDownloadClick(AlertDialog dialog, String url, String contentDisposition, String mimetype, View v) {
		dialog.dismiss();
		String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
		Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra((stringDecrypt("", 0x1d)))).setFilePath(StoragePaths.getRootDir() + (stringDecrypt("", 0x1d)) + getString(R.string.under_development) + (stringDecrypt("", 0x1d)) + decodeFileName(filename)).create();
		
		startActivity(new Intent(context, DownActivity.class));
	}
	
	/**
	 * URL-decodes the name and falls back to the raw name on a malformed escape. Keeps only the
	 * text after the last '/' or '\\', so "a%2Fb.mp4" becomes "b.mp4". An empty, "." or ".."
	 * result returns the raw input instead, so "%2E%2E" stays "%2E%2E".
	 */
	private static String decodeFileName(String filename) {
		String decoded;
		try {
			decoded = URLDecoder.decode(filename);
		} catch (IllegalArgumentException e) {
			decoded = filename;
		}
		decoded = decoded.substring(Math.max(decoded.lastIndexOf('/'), decoded.lastIndexOf('\\')) + 1);
		if (decoded.isEmpty() || decoded.equals(".") || decoded.equals("..")) {
			return filename;
		}
		return decoded;
	}
	
	private void onOpenUrlClick(AlertDialog dialog, String url, View v) {
		dialog.dismiss();
		// Failures, such as no app handling the intent, are printed and the dialog simply stays
		// closed.
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent();
			intent.setAction((stringDecrypt("", 0x1d)));
			intent.setData(uri);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onCopyUrlClick(AlertDialog dialog, String url, View v) {
		dialog.dismiss();
		ClipboardManager clipboard = (ClipboardManager)context.getSystemService(stringDecrypt("", 0x1d));
		clipboard.setPrimaryClip(ClipData.newPlainText((stringDecrypt("", 0x1d)), url));
		Toast.makeText(context, (stringDecrypt("", 0x1d)), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The signature matches WebView's download listener callback, which lets initActivity pass it
	 * as a method reference. Buttons are created with null listeners and get their real ones in
	 * onShow, because getButton only returns them once the dialog is shown. Each handler dismisses
	 * the dialog itself.
	 */
	void showDownloadDialog(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
		final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton((stringDecrypt("", 0x1d)), null).setNegativeButton((stringDecrypt("", 0x1d)), null).setNeutralButton((stringDecrypt("", 0x1d)), null).create();
		dialog.setTitle((stringDecrypt("", 0x1d)));
		dialog.setMessage((stringDecrypt("", 0x1d)));
		
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				final Button posBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				final Button negBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				final Button neuBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				posBtn.setOnClickListener(v -> onDownloadClick(dialog, url, contentDisposition, mimetype, v));
				negBtn.setOnClickListener(v -> onOpenUrlClick(dialog, url, v));
				neuBtn.setOnClickListener(v -> onCopyUrlClick(dialog, url, v));
			}
		});
		
		// --- 自适应宽度 ---
		dialog.show();
		// The width is set after show so the window exists. Integer division comes first: 1080 px
		// gives 108 * 9 = 972, and so does 1085.
		final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
		dialog.getWindow().setAttributes(params);
	}
	
	private void onSwitchItemClick(String[] urls, View view, HashMap<String, Object> item, int position) {
		binding.switchLayout.setVisibility(View.INVISIBLE);
		CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.iconCard);
		// Loads the item's URL only when it matches the first or second switch URL; any other
		// entry just closes the panel.
		if (urls[0].equals(item.get(stringDecrypt("", 0x1d))) || urls[1].equals(item.get(stringDecrypt("", 0x1d))))
			mAgentWeb.go(String.valueOf(item.get(stringDecrypt("", 0x1d))));
	}
	
	private void onSwitchHidden(View view) {
		binding.switchLayout.setVisibility(View.INVISIBLE);
		CacheCleaner.swapCards(binding.getRoot(), binding.switchCard, binding.iconCard);
	}
	
	private void onSwitchShown(View view) {
		binding.switchLayout.setVisibility(View.VISIBLE);
		// swapCards takes the two cards in the reverse order from onSwitchHidden, so showing and
		// hiding mirror each other.
		CacheCleaner.swapCards(binding.getRoot(), binding.iconCard, binding.switchCard);
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		binding.back.setOnClickListener(this::onBackClick);
		CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		binding.title.setText(getIntent().getStringExtra((stringDecrypt("", 0x1d))));
		// Puts the web view into binding.scroll at full size with a coloured progress bar. Links
		// open directly in this view, unknown URLs are intercepted, and the intent's URL is
		// loaded.
		mAgentWeb = AgentWeb.with(this)
			.setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
			.useDefaultIndicator(getResources().getColor(R.color.browser_bar))
			.setWebChromeClient(mWebChromeClient)
			.setWebViewClient(mWebViewClient)
			.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
			// 拦截找不到相关页面
			.interceptUnkownUrl()
			.createAgentWeb()
			.ready()
			.go(getIntent().getStringExtra((stringDecrypt("", 0x1d))));
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		mAgentWeb.getWebCreator().getWebView().setDownloadListener(this::showDownloadDialog);
		// urls and code are parallel arrays, and each index becomes one map with two keys for
		// SwitchListAdapter.
		final String[] urls = {(stringDecrypt("", 0x1d)), (stringDecrypt("", 0x1d)), (stringDecrypt("", 0x1d))};
		final String[] code = {(""), (""), ("")};
		ArrayList<HashMap<String, Object>> switchListMap = new ArrayList<>();
		for (int i = 0; i < urls.length; i++) {
			HashMap<String, Object> _item = new HashMap<>();
			_item.put((stringDecrypt("", 0x1d)), urls[i]);
			_item.put((stringDecrypt("", 0x1d)), code[i]);
			switchListMap.add(_item);
		}
		BaseAdapter<HashMap<String, Object>> switchListAdapter = new SwitchListAdapter(switchListMap);
		switchListAdapter.setOnItemClickListener((view, item, position) -> onSwitchItemClick(urls, view, item, position));
		binding.switchRv.setAdapter(switchListAdapter);
		binding.switchLayout.setOnClickListener(this::onSwitchHidden);
		binding.iconCard.setOnClickListener(this::onSwitchShown);
		initData();
	}
	
	@Override
	public void onBackPressed() {
		// Steps back through the web history while it can, and finishes the activity only when
		// there is nothing left to go back to.
		if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
			mAgentWeb.getWebCreator().getWebView().goBack();
			return;
		}
		finish();
	}
	
	private void initData() {
	}
}
