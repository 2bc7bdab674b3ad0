/*
 * Checks that BrowserDownActivity shows its intent path as the title and, when its WebView starts
 * a download, hands the download to Aria with no dialog and opens DownActivity. A path that climbs
 * out of the app folder with ".." gets no task and no new screen.
 */
package com.app.main;

import android.content.Intent;

import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownActivityTest {

    /**
     * Builds the activity with extra as its intent value and fires one download of url through the
     * WebView's listener. Every other argument is blank, and the length is 1.
     */
    private static BrowserDownActivity download(String extra, String url) {
        BrowserDownActivity activity = Robolectric.buildActivity(BrowserDownActivity.class, new Intent().putExtra("", extra)).setup().get();
        shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getDownloadListener().onDownloadStart(url, "", "", "", 1);
        return activity;
    }

    @Test
    public void aPageDownloadGoesStraightToAriaInsideTheAppFolder() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // The app-named folder under the storage root is created first, so the in-folder case has
        // a real directory to resolve against.
        storage.StoragePaths.ensureDirectory(storage.StoragePaths.getRootDir() + org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.app_name));
        BrowserDownActivity activity = download("/b.apk", "http://127.0.0.1:1/b.apk");
        assertEquals("/b.apk", activity.binding.title.getText().toString());
        assertTrue(Aria.download(activity).taskExists("http://127.0.0.1:1/b.apk"));
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // "/../c.apk" resolves outside the app folder, so no Aria task is created and no activity
        // starts.
        activity = download("/../c.apk", "http://127.0.0.1:1/c.apk");
        assertFalse(Aria.download(activity).taskExists("http://127.0.0.1:1/c.apk"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
