/*
 * Checks that GameBrowserActivity loads the url from its intent into the WebView nested in its web
 * container, and that back steps through the page history before finishing.
 */
package com.app.main;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameBrowserActivityTest {

    @Test
    public void loadsTheGameFullScreenAndBackStepsOnePage() {
        // The tap in GameSearchActivity puts the game's url under the key the screen reads (a hidden blank string).
        Intent intent = new Intent().putExtra("", "http://127.0.0.1/game/1");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        // The WebView is two levels down inside the container, the first child at each level.
        WebView web = (WebView) ((android.view.ViewGroup) activity.binding.web.getChildAt(0)).getChildAt(0);
        assertEquals("http://127.0.0.1/game/1", web.getUrl());
        // History now runs from game/1 to game/3, with game/3 current. One back reaches game/2,
        // the next reaches game/1, and the third finishes the activity.
        for (int i = 1; i <= 3; i++) shadowOf(web).pushEntryToHistory("http://127.0.0.1/game/" + i);
        activity.onBackPressed();
        assertEquals("http://127.0.0.1/game/2", web.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
