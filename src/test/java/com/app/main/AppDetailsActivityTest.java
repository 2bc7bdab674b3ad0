/*
 * Drives AppDetailsActivity against a local MockWebServer with two replies: the first sets a
 * cookie through a script, and the second carries a page whose decoded pieces wrap the "Hi" info
 * text. The test checks that the activity sends its request again with that cookie and shows the
 * text. It then uses the shared FavoriteStore singleton to check that two clicks on the info image
 * add the share url and then remove it.
 */
package com.app.main;

import android.content.Intent;

import com.app.utils.FavoriteStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.app.fragment.TabsTest.waitFor;
import static com.app.main.ResultCallback.decodeHexXorB;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    @Test
    public void theSharePageAnswersItsCookieChallengeShowsTheInfoAndTheImageTogglesTheFavourite() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first reply ends with a document.cookie assignment, and the activity is expected to
        // send "k=v" from it back on its next request.
        server.enqueue(new MockResponse().setBody(AppDetailsCallback.decryptHexXorAlt("061214570d1b") + "document.cookie=\"k=v;"));
        server.enqueue(new MockResponse().setBody(decodeHexXorB("716237256c793537283a7425792b3a2e3b2c6b26") + "\n" + decodeHexXorB("31") + "<b>Hi</b>" + decodeHexXorB("716237256c793537283a2837216c26")));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Clearing the singleton makes getInstance build a fresh store, so favourites left by
        // other tests cannot sway the toggle checks.
        FavoriteStore.instance = null;
        // the extra SearchItemClickListener puts the share page under
        AppDetailsActivity a = Robolectric.buildActivity(AppDetailsActivity.class,
                new Intent().putExtra(SearchResultCallback.decodeString("51554c"), server.url("/s").toString())).setup().get();
        waitFor(() -> a.binding.info.getText().toString().equals("Hi"));
        // The first recorded request is the one without the cookie and is skipped, so the second
        // must carry it.
        server.takeRequest();
        RecordedRequest again = server.takeRequest();
        // The header name is decoded by the same helper used for the first reply.
        assertEquals("k=v", again.getHeader(AppDetailsCallback.decryptHexXorAlt("040d0105030d")));
        FavoriteStore store = FavoriteStore.getInstance(a);
        a.binding.infoImage.performClick();
        assertTrue(store.isFavorite(server.url("/s").toString()));
        a.binding.infoImage.performClick();
        // A second click removes that url, leaving the store empty rather than holding a
        // duplicate.
        assertTrue(store.items.isEmpty());
        server.shutdown();
    }
}
