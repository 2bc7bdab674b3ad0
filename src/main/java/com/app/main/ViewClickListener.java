/*
 * Routes one click by the runtime type of target and by mode. A RandomBeautiesActivity target
 * takes the first branch. Every other target is cast to ResultCallback, whose own target must be a
 * FirstActivity.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Clicks built by two screens. Splash (target ResultCallback): mode 0 the splash image opens its link, mode 1
 * skips to MainActivity. Random videos (target RandomBeautiesActivity): 0 closes it, 1 loads another video,
 * 2 shows the config dialog, 3 opens the downloads.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ViewClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof RandomBeautiesActivity) {
            RandomBeautiesActivity activity = (RandomBeautiesActivity) target;
            switch (mode) {
                case 0 -> RandomBeautiesActivity.accessCloseActivity(activity, view);
                case 1 -> RandomBeautiesActivity.accessRefreshVideo(activity, view);
                case 2 -> RandomBeautiesActivity.accessShowConfigDialog(activity, view);
                // Any mode other than 0, 1 or 2, negatives included, opens the downloads.
                default -> RandomBeautiesActivity.accessOpenDownloadPage(activity, view);
            }
            return;
        }
        FirstActivity activity = (FirstActivity) ((ResultCallback) target).target;
        if (mode == 0) {
            try {
                // The link is the config value turned into text; if parsing or starting the view
                // fails, the exception is printed and the click does nothing more.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 57))))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Every splash mode other than 0 goes to the main screen.
        CountdownTask.openMain(activity);
    }
}
