/*
 * Checks that AtlasActivity, given one atlas_api entry and an intent extra, reports its failed
 * request with exactly one toast and leaves its short-video adapter empty.
 */
package com.app.main;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {

    /** The entry's url, method, headers and params share one blank key (AtlasActivity:91-94): a server url there fails
     *  the headers' JSON, so only an empty entry gets through; its one request (a GET, not both) fails with a toast and no images. */
    @Test
    public void failedRequestShowsOneToastAndNoImages() {
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", "");
        // atlas_api is a static list shared across tests, so it is cleared before the single entry
        // is added.
        FirstActivity.atlas_api.clear();
        FirstActivity.atlas_api.add(entry);
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class, new Intent().putExtra("", "")).setup().get();
        // The failure callback is posted to the main looper, and no toast is counted until the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals(0, AtlasActivity.getShortVideoAdapter(activity).getItemCount());
    }
}
