/*
 * Forwards a view click to a static NewsActivity handler chosen by the fixed mode, passing the
 * activity and the clicked view.
 */
package com.app.main;

import android.view.View;

/**
 * Mode 0 opens downloads; any other mode value goes back.
 */
public final class NewsClickListener implements View.OnClickListener {

    public final int mode;

    public NewsClickListener(NewsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final NewsActivity activity;

    @Override
    public final void onClick(View v) {
        // The mode never changes after construction, so one instance always drives the same
        // handler.
        switch (mode) {
            case 0:
                NewsActivity.openDownloads(activity, v);
                break;
            default:
                NewsActivity.onBackClicked(activity, v);
                break;
        }
    }
}
