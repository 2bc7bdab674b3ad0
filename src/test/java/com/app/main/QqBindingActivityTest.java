/*
 * Tests QqBindingActivity's bind and unbind lookups against a local MockWebServer. Each test fills
 * the static FirstActivity.qbcx list with entries whose value is a server URL ending in a query
 * parameter, types a number, clicks a button, and waits for the server's answer to show in the
 * text view. The first test also checks that an empty input only sets an error, and that unbind
 * uses the second entry with the number appended. The second checks that a JSON reply without the
 * nested object shows the text null and still closes the loading dialog.
 */
package com.app.main;

import android.content.Intent;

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
public class QqBindingActivityTest {

    @Test
    public void unbindLooksUpTheTypedNumberAndShowsTheAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("released"));
        // Port 0 lets the system pick a free port; server.url builds addresses on it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FirstActivity.qbcx.clear();
        // Order matters: the first entry is the one bind uses (the second test has only that one),
        // and the second is the one unbind uses.
        for (String path : new String[]{"/bind?qq=", "/unbind?qq="}) {
            HashMap<String, Object> api = new HashMap<>();
            api.put(FirstActivity.stringDecrypt("", 57), server.url(path).toString()); // the config's key, blank at run time
            FirstActivity.qbcx.add(api);
        }
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class, new Intent()).setup().get();
        activity.binding.unbind.performClick();
        // The empty click sends nothing: the only request recorded later is the one carrying
        // 12345.
        assertNotNull(activity.binding.inputLayout.getError());
        activity.binding.input.setText("12345");
        activity.binding.unbind.performClick();
        // The reply arrives off the main thread, so the text is polled until it matches.
        waitFor(() -> "released".contentEquals(activity.binding.textview.getText()));
        assertEquals("released", activity.binding.textview.getText().toString());
        // The typed number is appended straight to the configured URL, giving "/unbind?qq=12345".
        assertEquals("/unbind?qq=12345", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void bindLookupOfAnErrorReplyShowsNull() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":1}")); // no nested object
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FirstActivity.qbcx.clear();
        HashMap<String, Object> api = new HashMap<>();
        api.put(FirstActivity.stringDecrypt("", 57), server.url("/bind?qq=").toString());
        FirstActivity.qbcx.add(api);
        QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class, new Intent()).setup().get();
        activity.binding.input.setText("12345");
        activity.binding.bind.performClick();
        // A reply without the nested object ends with the text "null" in the view rather than an
        // exception.
        waitFor(() -> "null".contentEquals(activity.binding.textview.getText()));
        assertFalse(ViewHelper.CacheCleaner.loadingDialog.isShowing());
        server.shutdown();
    }
}
