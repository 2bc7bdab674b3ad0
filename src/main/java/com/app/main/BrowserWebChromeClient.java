package com.app.main;

import com.just.agentweb.WebChromeClient;

/** The browsers' chrome client: AgentWeb's progress indicator. */
public final class BrowserWebChromeClient extends WebChromeClient {
}
