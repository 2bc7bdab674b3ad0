package com.app.main;

import android.webkit.DownloadListener;

import com.app.qqkd6.base.BaseActivity;

/**
 * Forwards a WebView download start (url, user agent, content disposition, mime type, length) to
 * the activity chosen by type. The activity passed in must match that type's cast.
 */
public final class DownloadStartListener implements DownloadListener {
    public final BaseActivity activity;
    public final int type;

    public DownloadStartListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (this.type) {
            case 0:
                AppDetailsActivity.startDownload((AppDetailsActivity) this.activity, str, str2, str3, str4, j);
                break;
            case 1:
                ((BrowserActivity) this.activity).showDownloadDialog(str, str2, str3, str4, j);
                break;
            default:
                ((BrowserDownActivity) this.activity).startDownload(str, str2, str3, str4, j);
                break;
        }
    }
}
