<<<<<<< ours
package com.app.main;

import com.just.agentweb.WebChromeClient;

/** The browsers' chrome client: AgentWeb's progress indicator. */
public final class BrowserWebChromeClient extends WebChromeClient {
}
||||||| base
=======
package com.app.main;

import com.just.agentweb.WebChromeClient;

/** Chrome client of the in-app browsers: AgentWeb's progress bar follows the page. */
public final class BrowserWebChromeClient extends WebChromeClient {
}
>>>>>>> theirs
