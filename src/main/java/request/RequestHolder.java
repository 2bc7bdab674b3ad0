/*
 * Runs one sniffing pass. start creates a fresh WebView on url and records every request the page
 * makes whose path ends in a known media extension. After timeout milliseconds the WebView is
 * destroyed and a copy of the list goes to parseContext.onResult. handler, parseContext, url and
 * timeout must all be set before start.
 */
package request;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.regex.Pattern;

import model.ParseResult;
import parse.ParseContext;

/** Loads the page in a WebView, collects the media links it requests and, after the timeout, hands them to the parse context. */
public class RequestHolder {
    public static RequestHolder instance;
    public static String userAgent;
    /**
     * Matches the extension at the end of the link or just before a query. For example, a.m3u8?t=1
     * and A.MP4 match, while a.mp4x does not.
     */
    private static final Pattern MEDIA = Pattern.compile("\\.(m3u8|mp4|flv|mkv|webm|mov)(\\?|$)", Pattern.CASE_INSENSITIVE);
    public final Activity activity;
    public long timeout;
    public ParseContext parseContext;
    public RequestHandler handler;
    public String url;
    public WebView webView;
    private final ArrayList<ParseResult> results = new ArrayList<>();

    public RequestHolder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (webView != null) webView.destroy();
        // Drops the previous run's pending timeout and queued adds, so a restart never delivers
        // the old list.
        handler.removeCallbacksAndMessages(null);
        results.clear();
        WebView web = webView = new WebView(activity);
        // Captured now, so a later change to the field cannot redirect this run's result.
        ParseContext context = parseContext;
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUserAgentString(userAgent);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                // This callback runs off the main thread, so the add is posted to keep the list
                // touched only on the main thread. A link requested twice is added twice.
                if (MEDIA.matcher(link).find()) handler.post(() -> results.add(new ParseResult(link)));
                // Null lets the WebView load the request itself.
                return null;
            }
        });
        web.loadUrl(url);
        handler.postDelayed(() -> {
            web.destroy();
            // Hands over a copy, so the next start's clear cannot empty the list the context
            // holds.
            context.onResult(new ArrayList<>(results));
        }, timeout);
    }
}
