/*
 * Checks NewsActivity's panel toggle and its menu dialog. A notice map is put into the static
 * FirstActivity.config before the activity is built. Checking the second toggle button must hide
 * linear1 and show linear2. The first menu item opens an AlertDialog whose negative button closes
 * the dialog and starts an activity.
 */
package com.app.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void togglesThePanelsAndTheMenuDialogOpensTheLink() {
        // The config keys are hidden blank strings, so the notice sits under "".
        HashMap<String, Object> notice = new HashMap<>();
        notice.put("", "notice");
        // FirstActivity.config is static, so this entry stays in place for later tests run in the
        // same process.
        FirstActivity.config.put("", notice);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, new Intent()).setup().get();
        activity.binding.toggle.check(R.id.news_panel_two);
        assertEquals(View.GONE, activity.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());
        shadowOf(activity).clickMenuItem(0);
        // The menu click shows the dialog through the main looper, so idling is needed before
        // getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The copy button stops on a hidden blank service name; the link button opens the (hidden) link.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Only the fact that an activity was started is checked, not which link it opens.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
