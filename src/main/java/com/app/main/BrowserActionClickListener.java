/*
 * Routes a click on a browser-screen control to one of two static handlers on the browser
 * activity, picking the handler by the mode fixed at construction.
 */
package com.app.main;

import android.view.View;

/**
 * Mode 0 goes back. Any other value plays the page shown.
 */
public final class BrowserActionClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoParseBrowserActivity browser;

    /**
     * The activity is kept for the listener's lifetime and passed as the first argument to
     * whichever handler runs.
     */
    public BrowserActionClickListener(VideoParseBrowserActivity activity, int mode) {
        this.mode = mode;
        browser = activity;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            VideoParseBrowserActivity.onBackClick(browser, v);
        } else {
            VideoParseBrowserActivity.onPlayClick(browser, v);
        }
    }
}
