/*
 * Keeps the browser toolbar in step with the loaded page: when a page title arrives, it becomes
 * the toolbar title and the web view's current URL becomes the subtitle.
 */
package com.app.main;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class BrowserChromeClient extends WebChromeClient {

    public final VideoParseBrowserActivity browser;

    public BrowserChromeClient(VideoParseBrowserActivity activity) {
        browser = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        VideoParseBrowserActivity b = browser;
        b.binding.toolbar.setTitle(title);
        // The subtitle comes from the activity's own web view, fetched through its static
        // accessor, not from the view argument.
        String url = VideoParseBrowserActivity.getAgentWeb(b).getWebCreator().getWebView().getUrl();
        b.binding.toolbar.setSubtitle(url);
    }
}
