/*
 * Checks that BuyerWelfareActivity fetches the first atlas_api source, takes the "img" link from
 * the JSON reply and loads that picture into its image view. A local MockWebServer serves both the
 * api reply and the picture, in that order.
 */
package com.app.main;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BuyerWelfareActivityTest {

    /** The first atlas_api source (its key is blank at run time) answers a link; the picture behind it is shown. */
    @Test
    public void showsThePictureTheSourceLinksTo() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server starts before anything is queued, so server.url can build the absolute
        // picture link placed in the first reply.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("{\"img\":\"" + server.url("/p.png") + "\"}"));
        // The second reply is image bytes decoded from base64, so the image loader gets real data
        // and sets a drawable.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0))));
        FirstActivity.atlas_api.clear();
        HashMap<String, Object> source = new HashMap<>();
        source.put("", server.url("/api").toString());
        FirstActivity.atlas_api.add(source);
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        // Loading happens off the main thread, so waitFor polls until the drawable appears. The
        // request paths then confirm that the api was asked before the picture.
        waitFor(() -> activity.binding.img.getDrawable() != null);
        assertEquals("/api", server.takeRequest().getPath());
        assertEquals("/p.png", server.takeRequest().getPath());
        assertNotNull(activity.binding.img.getDrawable());
        server.shutdown();
    }
}
