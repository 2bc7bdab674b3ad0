package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Splash clicks, set by ResultCallback: mode 0 the splash image opens its link, mode 1 skips to MainActivity. */
public final class ViewClickListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final int mode;

    public ViewClickListener(ResultCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        FirstActivity activity = (FirstActivity) callback.target;
        switch (mode) {
            case 0:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 57))))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                CountdownTask.openMain(activity);
        }
    }
}
