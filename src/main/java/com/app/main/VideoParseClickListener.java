/*
 * Routes a view click to one of five static VideoParseActivity handlers, passing the held activity
 * and the clicked view, with type fixed at construction.
 */
package com.app.main;

import android.view.View;

public final class VideoParseClickListener implements View.OnClickListener {
    public final int type;
    public final VideoParseActivity activity;

    public VideoParseClickListener(VideoParseActivity videoParseActivity, int type) {
        this.type = type;
        this.activity = videoParseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 3 map to back, speed drawer, scale drawer and search; any other value,
        // negatives included, goes to onPasteClick.
        switch (type) {
            case 0:
                VideoParseActivity.onBackClick(activity, view);
                return;
            case 1:
                VideoParseActivity.showSpeedDrawer(activity, view);
                return;
            case 2:
                VideoParseActivity.showScaleDrawer(activity, view);
                return;
            case 3:
                VideoParseActivity.onSearchClick(activity, view);
                return;
            default:
                VideoParseActivity.onPasteClick(activity, view);
                return;
        }
    }
}
