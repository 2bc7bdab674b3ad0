package com.app.main;

import android.view.View;

/**
 * Mode 0 goes back. Any other value plays the page shown.
 */
public final class BrowserActionClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoParseBrowserActivity browser;

    public BrowserActionClickListener(VideoParseBrowserActivity activity, int mode) {
        this.mode = mode;
        browser = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = mode;
        if (i == 0) {
            VideoParseBrowserActivity b = browser;
            VideoParseBrowserActivity.onBackClick(b, v);
        } else {
            VideoParseBrowserActivity b = browser;
            VideoParseBrowserActivity.onPlayClick(b, v);
        }
    }
}
