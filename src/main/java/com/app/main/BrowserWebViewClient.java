/*
 * Keeps the kind its screen passes in; otherwise it behaves as AgentWeb's WebViewClient.
 */
package com.app.main;

import com.just.agentweb.WebViewClient;

/** The browsers' web client; kind names the screen that made it (0 browser, 1 download browser, 2 game). */
public final class BrowserWebViewClient extends WebViewClient {
    public final int kind;

    public BrowserWebViewClient(int kind) {
        this.kind = kind;
    }
}
