/*
 * A Robolectric test of AppListFragment against a local MockWebServer. The server answers a page
 * and then a JSON list of three entries. The fragment must show three rows, a tap on the first
 * must start AppDetailsActivity, and the requests must arrive as a GET followed by a POST.
 */
package com.app.fragment;


import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.app.fragment.TabsTest.waitFor;
import static com.app.fragment.AppListCallback.decodeString;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {

    @Test
    public void aSourcePageIsCutItsAppsListedAndATappedAppOpensItsDetails() throws Exception {
        MockWebServer server = new MockWebServer();
        // First answer: the page body, joined from decodeString pieces plus literal characters.
        server.enqueue(new MockResponse().setBody(decodeString("310c04120802191e5159101a16521e4d") + decodeString("22180153050518") + "p"
                + decodeString("70") + decodeString("be6c15676007")));
        // Second answer: a JSON object whose one key is LoadMoreCallback.decodeKey(), holding
        // three identical maps; these are the three rows checked below.
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Collections.singletonMap(LoadMoreCallback.decodeKey(),
                Collections.nCopies(3, Collections.singletonMap("n", "x"))))));
        // Port 0 lets the system pick a free port, which getPort reads back when the URL is built.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = decodeString("3f031f1b") + "://127.0.0.1:" + server.getPort() + "/?" + decodeString("7952131d5d") + "f";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Makes starting an activity fail unless the manifest declares it, so the click check
        // proves a real target.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        AppListFragment fragment = new AppListFragment(url, 0, new ArrayList<HashMap<String, Object>>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list is filled after network work, so the test polls until the adapter appears.
        waitFor(() -> fragment.binding.rv.getAdapter() != null);
        assertEquals(3, fragment.binding.rv.getAdapter().getItemCount());
        // Lays the list out so its first row exists to be clicked.
        TabsTest.layout(fragment.binding.rv);
        fragment.binding.rv.getChildAt(0).performClick();
        assertEquals(com.app.main.AppDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // takeRequest returns requests in the order they arrived, so these two lines check the
        // order as well as the methods.
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals("POST", server.takeRequest().getMethod());
        server.shutdown();
    }
}
