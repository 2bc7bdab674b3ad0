/*
 * Tests FirstActivity, whose setup throws partway through. launch() accepts that throw and returns
 * the partly created activity, so its request and countdown logic can be driven directly. One case
 * walks the server-choice dialog through failed config requests until the activity finishes. The
 * other runs the countdown task twice until MainActivity opens.
 */
package com.app.main;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /** The launch stops at the loading dialog's background colour, a hidden string blank at run time. */
    private static FirstActivity launch() {
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class);
        // The exception is asserted, so a change that lets setup complete also fails this helper.
        assertThrows(StringIndexOutOfBoundsException.class, controller::setup);
        return controller.get();
    }

    // The stored server list is blank, so every config request fails; a chosen server counts on toward the fourth failure.
    @Test
    public void failedConfigOffersTheSourcesAndClosesAfterFourFailures() {
        FirstActivity activity = launch();
        activity.makeHttpRequest("");
        // Each failure posts a dialog whose checked item equals the failure count, 1 to 3.
        // Choosing item 0 and confirming sends the request again, and it fails again.
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(i, dialog.getListView().getCheckedItemPosition());
            assertFalse(activity.isFinishing());
            dialog.getListView().setItemChecked(0, true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The fourth failure finishes the activity instead of offering the list again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownTicksOnTheSkipButtonThenOpensMain() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        FirstActivity activity = launch();
        // A duration of 2 needs two ticks: the first shows "1" on the skip button, and the second
        // reaches zero and opens MainActivity.
        FirstActivity.setDuration(activity, 2);
        // The timer task is run directly instead of being scheduled, and idling the looper then
        // applies the UI update it posts.
        FirstActivity.getTimerTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", activity.binding.materialbutton1.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        FirstActivity.getTimerTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
