/*
 * Robolectric tests for ShortVideoActivity, driven through its view binding. Each test resets the
 * static source list FirstActivity.shortvideo_api before building the activity, because the
 * activity reads that list from the moment it is set up. The first test clicks the paste icon, the
 * fab and back, then checks the field text, the layout's error state and the player's full-screen
 * state. The second test shows that with no source the fab does nothing visible.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

    /** The end icon pastes the share link; an empty field makes the fab show an error instead of asking the source; back first leaves full screen. */
    @Test
    public void endIconPastesTheLinkAndEmptyFieldShowsAnError() {
        FirstActivity.shortvideo_api.clear();
        // One source entry with no fields is enough for the fab to reach the empty-field check,
        // which turns the layout's error on.
        FirstActivity.shortvideo_api.add(new HashMap<>());
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "http://127.0.0.1/s/1"));
        ((CheckableImageButton) activity.binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon)).performClick();
        assertEquals("http://127.0.0.1/s/1", String.valueOf(activity.binding.textInputEditText.getText()));
        activity.binding.textInputEditText.setText("");
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        // With the player in full screen, back must only leave full screen, so the activity is
        // expected to stay open afterwards.
        activity.binding.videoview.startFullScreen();
        activity.onBackPressed();
        assertFalse(activity.binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
    }

    /** With no source a search for a link asks nothing and shows no error (it crashed reading the empty list). */
    @Test
    public void noSourceSearchAsksNothing() {
        // Leaving the list empty here means the fab runs with no source at all, and the error must
        // stay off.
        FirstActivity.shortvideo_api.clear();
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        activity.binding.textInputEditText.setText("http://127.0.0.1/s/1");
        activity.binding.fab.performClick();
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
    }
}
