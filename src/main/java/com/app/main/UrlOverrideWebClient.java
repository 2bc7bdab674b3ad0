/*
 * Keeps link navigation inside the same WebView by loading the URL itself and returning true, so
 * the system does not hand it elsewhere.
 */
package com.app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
