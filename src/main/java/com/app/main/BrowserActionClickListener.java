package com.app.main;

import android.view.View;

/**
 * Mode 0 runs the primary action. Any other value runs the secondary one.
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
            VideoParseBrowserActivity.onPrimaryActionClick(b, v);
        } else {
            VideoParseBrowserActivity b = browser;
            VideoParseBrowserActivity.onSecondaryActionClick(b, v);
        }
    }
}
