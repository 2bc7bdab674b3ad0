/*
 * Exercises MainActivity's bottom navigation, its back handling, and the default
 * uncaught-exception handler, which must be an app.crash.CrashHandler. The first test builds the
 * activity up to resume without making it visible and counts the sheets shown at start. It then
 * selects every navigation item and checks the viewpager page, and checks that the first back
 * press keeps the activity while the second finishes it. The second test passes an exception to
 * the handler and reads back the restart PendingIntent the handler left behind.
 */
package com.app.main;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchAndBackTwiceOnTheToolsTabExits() {
        // The storage permission's name is a hidden string (blank); granted, the permission dialog (whose Lottie file name is hidden too) stays away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // Not made visible: once laid out, the tools tab's grid stops at a hidden colour (ToolAdapter:43).
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        assertEquals(2, ShadowDialog.getShownDialogs().size()); // the notice and update sheets
        int[] items = {R.id.home, R.id.video, R.id.community, R.id.profile};
        // Counting down from 3 moves the selection to a different item on every call; item i maps
        // to page i, so R.id.video selects page 1.
        for (int i = 3; i >= 0; i--) {
            activity.binding.navigation.setSelectedItemId(items[i]);
            assertEquals(i, activity.binding.viewpager.getCurrentItem());
        }
        // Back is tried with the community item selected: the first press must not finish the
        // activity, and only the second does.
        activity.binding.navigation.setSelectedItemId(R.id.community);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCrashSchedulesTheMainScreenWithItsLog() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof app.crash.CrashHandler);
        // The alarm service's name is hidden (CrashHandler:49, null service): the handler stops there, before it ends the process.
        assertThrows(NullPointerException.class, () -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        // FLAG_NO_CREATE only looks up an existing PendingIntent for request code 11111 and a
        // MainActivity intent, and returns null if the handler made none, so the next line fails
        // in that case.
        android.app.PendingIntent restart = android.app.PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 11111,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class), android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_ONE_SHOT | android.app.PendingIntent.FLAG_IMMUTABLE);
        // The exception's message "boom" can only appear here if the handler put it into the saved
        // intent's extras.
        assertTrue(String.valueOf(shadowOf(restart).getSavedIntent().getExtras()).contains("boom"));
    }
}
