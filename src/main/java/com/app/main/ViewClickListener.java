package com.app.main;

import android.view.View;

/** Clicks of the random-video screen: 0 closes it, 1 loads another video, 2 shows the config dialog, 3 opens the downloads. */
public final class ViewClickListener implements View.OnClickListener {
    public final RandomBeautiesActivity activity;
    public final int type;

    public ViewClickListener(RandomBeautiesActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> RandomBeautiesActivity.accessCloseActivity(activity, view);
            case 1 -> RandomBeautiesActivity.accessRefreshVideo(activity, view);
            case 2 -> RandomBeautiesActivity.accessShowConfigDialog(activity, view);
            default -> RandomBeautiesActivity.accessOpenDownloadPage(activity, view);
        }
    }
}
