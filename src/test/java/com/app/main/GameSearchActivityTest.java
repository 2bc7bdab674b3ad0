/*
 * Drives GameSearchActivity through a search. An empty field makes the fab show an error, and
 * typed text becomes the url loaded into its HtmlWebView. A script is evaluated after the page
 * loads, and the HTML handed back through JsBridge is split into rows that open
 * GameBrowserActivity. A second search checks that rows are parsed off the main thread and that
 * the visible list changes only when the new list is posted.
 */
package com.app.main;

import android.content.Intent;
import android.os.Looper;

import app.web.HtmlWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.lang.reflect.Field;

import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

    @Test
    public void searchLoadsThePageCutsItsHtmlIntoRowsAndATapOpensTheGame() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class, new Intent()).setup().get();
        activity.binding.fab.performClick();
        // Pressing the fab with nothing typed turns on the input error, and typing text clears it.
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        activity.binding.textInputEditText1.setText("http://127.0.0.1/search?q=");
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
        // webView is private, so reflection reads it to reach its settings and its shadow.
        Field f = GameSearchActivity.class.getDeclaredField("webView");
        f.setAccessible(true);
        HtmlWebView web = (HtmlWebView) f.get(activity);
        // a secure page may not pull in insecure scripts or frames
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        activity.binding.fab.performClick();
        // A loading dialog stays up while the search page loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The search url's prefix is a hidden blank string: the typed text is the whole url.
        assertEquals("http://127.0.0.1/search?q=", shadowOf(web).getLastLoadedUrl());
        // The script is evaluated only after a delay, so the looper is advanced 100 ms before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertNotNull(shadowOf(web).getLastEvaluatedJavascript());
        // The page's script hands back its HTML; the cut markers are hidden blank strings, so each character is a row.
        new app.web.JsBridge(web).showHtml("ab");
        waitFor(() -> activity.binding.rv.getAdapter() != null);
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1080, 1920);
        // "ab" becomes two rows, "a" and "b", and tapping the first passes "a" as the extra.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a", next.getStringExtra(""));
        // A second search: its rows are cut off the main thread, but the rows on screen stay those of the first until the new list is shown.
        activity.binding.textInputEditText1.setText("http://127.0.0.1/search?q=c");
        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new app.web.JsBridge(web).showHtml("c");
        // Run only the bridge's task, then wait until the parse has posted the loading dialog's dismissal and the new list, without running either.
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        // The bridge's task is the last one queued, so others counts everything that was waiting
        // before it.
        int others = queue.internalGetSize() - 1;
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The loop polls for up to about five seconds for the two new messages.
        for (int i = 0; i < 250 && queue.internalGetSize() < others + 2; i++) Thread.sleep(20);
        // At this point the adapter still holds the first search's rows, so the second row still
        // opens "b".
        activity.binding.rv.getChildAt(1).performClick();
        assertEquals("b", shadowOf(activity).getNextStartedActivity().getStringExtra(""));
        // Once the posted list runs, the adapter holds the single row for "c".
        waitFor(() -> activity.binding.rv.getAdapter().getItemCount() == 1);
    }
}
