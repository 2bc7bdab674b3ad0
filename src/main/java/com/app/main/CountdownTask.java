/*
 * Counts down the splash from a Timer thread and leaves it for MainActivity when the count reaches
 * zero.
 */
package com.app.main;

import android.content.Intent;

import java.util.TimerTask;

/** The splash countdown: each tick shows the seconds left on the skip button; at 0 it opens MainActivity. */
public final class CountdownTask extends TimerTask {
    public final FirstActivity activity;

    public CountdownTask(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, so the count and the button change only on the UI thread; a
        // start of 3 shows 2, 1, then 0 and opens MainActivity.
        activity.runOnUiThread(() -> {
            int left = FirstActivity.getDuration(activity) - 1;
            FirstActivity.setDuration(activity, left);
            activity.binding.materialbutton1.setText(String.valueOf(left));
            if (left <= 0) openMain(activity);
        });
    }

    /** Stops the countdown, opens MainActivity and closes the splash. */
    public static void openMain(FirstActivity activity) {
        FirstActivity.getTimer(activity).cancel();
        // A second call made after the splash has started closing does nothing.
        if (activity.isFinishing()) return;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
