/*
 * Keeps navigation inside the HtmlWebView and asks it to capture its HTML once the page being
 * shown finishes loading.
 */
package app.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HtmlWebViewClient extends WebViewClient {
    public final HtmlWebView webView;

    public HtmlWebViewClient(HtmlWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs starting with either decoded prefix are loaded in this view. Every URL returns
        // true, so the WebView never handles a navigation itself and links that don't match load
        // nothing.
        if (url.startsWith(decode("5d4e5256184752")) || url.startsWith(decode("5d4e5256511b4752"))) {
            view.loadUrl(url);
            return true;
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only a finish event for the view's current URL requests the HTML; a finish reported for
        // any other URL is ignored.
        if (TextUtils.equals(url, view.getUrl())) {
            HtmlWebView.requestHtml(webView);
        }

        super.onPageFinished(view, url);
    }

    public static String decode(String input) {
        try {  int so=(input.length()/2);char[] ss=input.toCharArray();byte[] b=new byte[so];
            for(int j=0;j<so;j++)b[j]=(byte)((("0123456789abcdef".indexOf(ss[(2*j)]))<<4 )|("0123456789abcdef".indexOf(ss[(2*j+1)])));
            char cy=82;b[0]^=53;for(int tt=1;tt<b.length;tt++)b[tt]^=b[(tt-1)]^cy;
            return new String(b,"UTF-8");}catch(Exception e){e.printStackTrace();}return "";
    }

}
