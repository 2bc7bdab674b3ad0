/*
 * Builds MovieDetailsActivity from an intent with one string extra and lays out its episode list.
 * It clicks the second row, checks that a dialog shows, and checks that its positive button
 * dismisses the dialog and starts PlayerActivity. checkActivities(true) makes that start fail if
 * PlayerActivity were not declared in the manifest.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    /** Keys blank at run time: every extra the screen reads is the "" one. */
    @Test
    public void episodeButtonOpensDialogWhosePlayButtonStartsThePlayer() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // The two-character extra ends up as two rows in the list, as the count below checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("", "ab");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        View rv = activity.binding.rv;
        layout(rv);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.getChildAt(1).performClick();
        // Idling runs the work the click posted, so the dialog is up before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
    }
}
