/*
 * Receives WebView download requests and passes every argument unchanged to the download handler
 * of the hosting activity, chosen by a type code.
 */
package com.app.main;

import android.webkit.DownloadListener;

import com.app.qqkd6.base.BaseActivity;

public final class DownloadStartListener implements DownloadListener {
    public final BaseActivity activity;
    public final int type;

    public DownloadStartListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The activity field is cast per code: 0 needs an AppDetailsActivity, 1 a BrowserActivity
        // and any other value a BrowserDownActivity. A wrong activity type makes the cast throw
        // when a download starts.
        switch (this.type) {
            case 0:
                AppDetailsActivity.startDownload((AppDetailsActivity) this.activity, url, userAgent, contentDisposition, mimetype, contentLength);
                break;
            case 1:
                ((BrowserActivity) this.activity).showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
                break;
            default:
                ((BrowserDownActivity) this.activity).startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
                break;
        }
    }
}
