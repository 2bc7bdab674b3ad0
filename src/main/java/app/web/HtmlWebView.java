/*
 * A web view that reads back its HTML for a registered HtmlCallback once a page finishes loading.
 * The constructor enables JavaScript and DOM storage, blocks mixed content, registers a JsBridge
 * under a decoded name and installs HtmlWebViewClient. That client calls requestHtml, and getHtml
 * then posts a SharedRunnable 50 ms later.
 */
package app.web;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebSettings;

import androidx.constraintlayout.helper.widget.SharedRunnable;

import com.just.agentweb.AgentWebView;

public final class HtmlWebView extends AgentWebView {
    public HtmlCallback htmlCallback;

    public HtmlWebView(final Context context) {
        super(context);

        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        addJavascriptInterface(new JsBridge(this), decode("544f53537a74494c"));
        setWebViewClient(new HtmlWebViewClient(this));
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setHtmlCallback(final HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }


    private synchronized void getHtml() {
        // new Handler() binds to the looper of the calling thread, so this must run on a thread
        // with a looper, such as the main thread where page callbacks arrive.
        new Handler().postDelayed(new SharedRunnable(16,this), 50);
    }

    // 公共方法，用于调用内部方法
    public static void requestHtml(HtmlWebView webView) {
        webView.getHtml();
    }


    public static String decode(String input) {
        try {  int so=(input.length()/2);char[] ss=input.toCharArray();byte[] b=new byte[so];
            for(int j=0;j<so;j++)b[j]=(byte)((("0123456789abcdef".indexOf(ss[(2*j)]))<<4 )|("0123456789abcdef".indexOf(ss[(2*j+1)])));
            char cy=68;b[0]^=62;for(int tt=1;tt<b.length;tt++)b[tt]^=b[(tt-1)]^cy;
            return new String(b,"UTF-8");}catch(Exception e){e.printStackTrace();}return "";
    }
}
