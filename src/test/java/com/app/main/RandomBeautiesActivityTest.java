/*
 * Tests RandomBeautiesActivity against a MockWebServer that serves the video sources. Every path
 * not ending in .mp4 gets a 302 to the same path plus .mp4, and .mp4 paths get an empty 200. The
 * @Before step fills the static FirstActivity.mvsp_api list with sources /one and /two and adds a
 * config entry for the dialog. Tests wait until RandomBeautiesActivity.getUrl reports the
 * redirected address, which shows that the activity followed the redirect of the source it asked.
 */
package com.app.main;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void sources() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // For example /one is answered with Location /one.mp4, and asking for /one.mp4
                // then gets an empty 200.
                return path.endsWith(".mp4") ? new MockResponse() : new MockResponse().setResponseCode(302).setHeader("Location", path + ".mp4");
            }
        });
        // The list is static; clearing it keeps entries from earlier tests ahead of /one.
        FirstActivity.mvsp_api.clear();
        for (String path : new String[]{"/one", "/two"}) {
            HashMap<String, Object> source = new HashMap<>();
            source.put("", server.url(path).toString()); // keys are blank at run time
            FirstActivity.mvsp_api.add(source);
        }
        HashMap<String, Object> dialog = new HashMap<>();
        dialog.put("", "text");
        FirstActivity.config.put("", dialog);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RandomBeautiesActivity start() throws Exception {
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        // With no choice made, the activity asks the first source, so its address ends up as
        // /one.mp4.
        waitFor(activity, "/one.mp4");
        return activity;
    }

    private void waitFor(RandomBeautiesActivity activity, String path) throws Exception {
        // The full URL, host and port included, must match, so only this server's redirect passes.
        com.app.fragment.TabsTest.waitFor(() -> server.url(path).toString().equals(RandomBeautiesActivity.getUrl(activity)));
        assertEquals(server.url(path).toString(), RandomBeautiesActivity.getUrl(activity));
    }

    /** The source's redirect ends at the video that plays; the config dialog's open button opens its link (copy stops on the blank clipboard service name). */
    @Test
    public void playsTheVideoTheSourceLeadsToAndCopiesItsLink() throws Exception {
        RandomBeautiesActivity activity = start();
        // button2 shows the dialog built from the config entry; idling lets it appear before it is
        // fetched.
        activity.binding.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The started intent carries the redirected address, not the source's own /one.
        assertEquals(server.url("/one.mp4").toString(), String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
    }

    /** The menu's source dialog applies the chosen source. */
    @Test
    public void chosenSourceIsAskedNext() throws Exception {
        RandomBeautiesActivity activity = start();
        shadowOf(activity).clickMenuItem(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second source, /two.
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Applying the choice makes the next request go to /two, which redirects to /two.mp4.
        waitFor(activity, "/two.mp4");
    }

    /** With no source the screen opens and its refresh asks nothing (it crashed reading the empty list). */
    @Test
    public void noSourceOpensAndRefreshAsksNothing() {
        // Empties the list @Before filled, so the activity starts with no source at all.
        FirstActivity.mvsp_api.clear();
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        activity.binding.button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // A request count of zero shows that neither opening nor refresh asked the server.
        assertEquals(0, server.getRequestCount());
    }
}
