/*
 * Moves showHtml calls from page script, which Android delivers off the main thread, onto the main
 * looper before the web view's callback is touched.
 */
package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** The page's script hands its HTML here; it reaches the web view's callback on the main thread. */
public final class JsBridge {
    public final HtmlWebView webView;

    public JsBridge(HtmlWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void showHtml(String html) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The field is read when the post runs, so a callback set to null before then is
            // simply skipped.
            if (webView.htmlCallback != null) webView.htmlCallback.onHtml(html);
        });
    }
}
