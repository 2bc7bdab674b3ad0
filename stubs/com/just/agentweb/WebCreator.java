// Stand-in for AgentWeb, which no registry serves: gives the web view it made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
