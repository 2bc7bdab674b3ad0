/*
 * End-to-end test of VideoParseActivity. A MockWebServer on loopback answers every request with a
 * short test MP4, and the static movies and movies_api lists are filled before the activity is
 * built. A site row must open VideoParseBrowserActivity on that site, and a typed link must be
 * loaded in RequestHolder's WebView after the parse source's prefix. The test then hands the
 * WebView client an intercepted request for the MP4, picks it in the dialog of found videos,
 * confirms, and waits for the player to prepare it.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import request.RequestHolder;
import xyz.doikki.videoplayer.player.VideoView;

import static com.app.fragment.TabsTest.layout;
import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {

    /**
     * Builds a one-field entry map holding the given URL, in the form the activity's lists are
     * filled with.
     */
    private static HashMap<String, Object> entry(String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", url); // keys are blank at run time
        return map;
    }

    /** A site of the list opens in the browser; a typed link is loaded through the parse source, and the video the page asks for (a short MP4) is offered and prepares. */
    @Test
    public void siteOpensInTheBrowserAndAParsedPageOffersItsVideo() throws Exception {
        // The MP4 is read from the test resources once, and each response gets a clone because
        // writing a Buffer consumes it.
        Buffer mp4 = new Buffer().readFrom(getClass().getResourceAsStream("/short.mp4"));
        MockWebServer server = new MockWebServer();
        // Every path gets the same MP4, so the path of the intercepted URL makes no difference to
        // the answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(mp4.clone());
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // With checkActivities on, startActivity fails for an activity that is not declared in the
        // manifest, so the browser start below also checks the manifest.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        FirstActivity.movies.clear();
        FirstActivity.movies.add(entry("http://127.0.0.1/site"));
        FirstActivity.movies_api.clear();
        FirstActivity.movies_api.add(entry("http://127.0.0.1/jx?url="));
        // Cleared so that the instance read after the fab click can only come from that click.
        RequestHolder.instance = null;
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        View list = activity.binding.moviesRv;
        layout(list);
        activity.binding.moviesRv.getChildAt(0).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), browser.getComponent().getClassName());
        VideoParseBrowserActivity site = Robolectric.buildActivity(VideoParseBrowserActivity.class, browser).setup().get();
        // The browser activity's AgentWeb WebView must have loaded exactly the site URL of the
        // clicked row.
        assertEquals("http://127.0.0.1/site", shadowOf(VideoParseBrowserActivity.getAgentWeb(site).getWebCreator().getWebView()).getLastLoadedUrl());

        activity.binding.textInputEditText.setText("http://127.0.0.1/v/1");
        activity.binding.fab.performClick();
        WebView web = RequestHolder.instance.webView;
        assertEquals("http://127.0.0.1/jx?url=http://127.0.0.1/v/1", shadowOf(web).getLastLoadedUrl());
        // A dynamic proxy implements WebResourceRequest with only getUrl answering (the server's
        // /v.mp4); every other method returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(server.url("/v.mp4").toString()) : null);
        // Calls the client's shouldInterceptRequest the way the WebView would for a resource load;
        // its return value is ignored.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
        // Sixteen seconds of looper time let the work on the intercepted URL finish and post the
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick on position 0 chooses the first offered video; the idle after it lets
        // the confirm dialog come up.
        found.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // stuck in PREPARING (a class the player needs is missing) or in error, this fails
        waitFor(() -> activity.binding.videoview.getCurrentPlayState() >= VideoView.STATE_PREPARED);
        assertNotEquals(VideoView.STATE_START_ABORT, activity.binding.videoview.getCurrentPlayState());
        server.shutdown();
    }
}
