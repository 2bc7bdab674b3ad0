package com.app.main;

import com.just.agentweb.WebChromeClient;

/** Chrome client of the in-app browsers: AgentWeb's progress bar follows the page. */
public final class BrowserWebChromeClient extends WebChromeClient {
}
