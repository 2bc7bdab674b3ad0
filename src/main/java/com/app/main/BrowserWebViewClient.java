package com.app.main;

import com.just.agentweb.WebViewClient;

/** Web client of the in-app browsers (kind 0 BrowserActivity, 1 BrowserDownActivity, 2 GameBrowserActivity). */
public final class BrowserWebViewClient extends WebViewClient {
    public final int kind;

    public BrowserWebViewClient(int kind) {
        this.kind = kind;
    }
}
