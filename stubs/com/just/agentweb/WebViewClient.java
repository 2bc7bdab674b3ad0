// Stand-in for AgentWeb, which no registry serves: web client that sends non-web links to other apps.
package com.just.agentweb;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient.OpenOtherPageWays ways;
    boolean intercept;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) return false;
        if (ways == DefaultWebClient.OpenOtherPageWays.DERECT) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intercept;
    }
}
