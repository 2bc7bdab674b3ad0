/*
 * Shows one web page full screen: the URL comes from an intent extra, such as the one
 * GameSearchActivity sets when a result is tapped, and AgentWeb loads it into an AgentWebView
 * placed inside binding.web. After loading starts, the WebView's scroll and zoom settings are
 * adjusted. Back steps through the page history before closing, and the WebView is destroyed with
 * the activity. The client fields are instance initializers, so they are already set when
 * initActivity hands them to the AgentWeb builder.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityGameBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import util.ResourceUtils;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {
	
	
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle bundle) {
		var bar = ImmersionBar.with(this);
		bar.transparentBar();
		bar.fullScreen(true);
		bar.init();
		// The insets controller hides both status and navigation bars on top of the immersive bar
		// setup.
		var mWindowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		mWindowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
		mAgentWeb = AgentWeb.with((Activity) context)
		.setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
		.useDefaultIndicator(ResourceUtils.resolveColor(context, androidx.appcompat.R.attr.colorPrimary, R.color.primary))
		.setWebChromeClient(mWebChromeClient)
		.setWebViewClient(mWebViewClient)
		.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
		.interceptUnkownUrl()
		.setWebView(new AgentWebView(context))
		.createAgentWeb()
		.ready()
		.go(getIntent().getStringExtra(stringDecrypt("", 0x53)));
		
		// These settings are applied after go(), on the WebView that AgentWeb created.
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		// Wide viewport, overview mode and the very small initial scale make the page open zoomed
		// out to fit the screen width.
		mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
		mAgentWeb.getWebCreator().getWebView().setInitialScale(1);
	}
	
	private WebViewClient mWebViewClient = new BrowserWebViewClient(2);
	private final WebChromeClient mWebChromeClient = new BrowserWebChromeClient();
	private AgentWeb mAgentWeb;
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
		
			// The key mixed into every byte after the first is derived from k.
			muti = (byte)(k ^ 0x32);
			sgw[0] = (byte)(0x27 ^ sgw[0]);
			for (j = 1; j < lens; j++) {
				sgw[j] = (byte)(sgw[j - 1] ^ sgw[j] ^ (muti));
			}
			return new String(sgw, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	@Override
	@SuppressLint("MissingSuperCall")
	public void onBackPressed() {
		// back() reports whether the web view could step back in its history; only when it cannot
		// does the activity close.
		if (mAgentWeb.back()) {
		} else {
			finish();
		}
	}
	
	@Override
	public void onDestroy() {
		// The WebView is destroyed before super.onDestroy() so it is released while the activity
		// still exists.
		mAgentWeb.getWebCreator().getWebView().destroy();
		super.onDestroy();
	}
	
	
}
