/*
 * Tests SearchAppActivity's search against a MockWebServer whose address is stored in the static
 * FirstActivity.config under the key that ResultCallback.decodeHexXorC returns. In the first test
 * the server answers with a page carrying the value t, then a JSON result list. Typing through a
 * real InputConnection and pressing the keyboard's action posts the text together with that value,
 * and the two result rows open LanzouFolderActivity and AppDetailsActivity. The second test drops
 * the connection and checks that the loading dialog closes, a toast appears and only one request
 * was made.
 */
package com.app.main;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.app.fragment.TabsTest.layout;
import static com.app.fragment.TabsTest.waitFor;
import static com.app.main.SearchLoadTask.decodeString;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {

    @Test
    public void typedTextIsPostedWithThePageTokenAndATappedRowOpensTheFolderOrTheDetails() throws Exception {
        MockWebServer server = new MockWebServer();
        // The "t" placed in the middle of this body must come back as "=t" in the POST, which
        // shows that the value is taken from this first page.
        server.enqueue(new MockResponse().setBody(decodeString("3c10180e141e05024d502f2c1c1f045f0251") + decodeString("7d57190d0a4a1e1e") + "t" + decodeString("7d08") + decodeString("bf42165a5f12")));
        // kind names the field that picks a row's type: the first row's value opens the folder
        // screen, while "x" on the second row opens the details.
        String kind = SearchResultCallback.decodeString("504f565a");
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Collections.singletonMap(SearchResultCallback.decodeString("4d4f435a"), Arrays.asList(
                Collections.singletonMap(kind, SearchResultCallback.decodeString("c22243310d5f01134f")), Collections.singletonMap(kind, "x"))))));
        // Responses queued before start are still served in order, one per request.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FirstActivity.config.put(ResultCallback.decodeHexXorC("95770e7c7b1c6f582f726d32"), decodeString("321f0307") + "://127.0.0.1:" + server.getPort() + "/?" + decodeString("744e0f0141") + "f");
        SearchAppActivity a = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        EditorInfo info = new EditorInfo();
        // Creating the connection fills info with the field's imeOptions, so the flags checked
        // next are the ones the view set up.
        InputConnection keyboard = a.binding.searchText.onCreateInputConnection(info);
        keyboard.commitText("abc", 1);
        assertEquals(0, info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION); // the keyboard's action key, not a new line
        // Masking with IME_MASK_ACTION keeps only the action id, which is sent as if the
        // keyboard's action key were pressed.
        keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> a.binding.rv.getAdapter() != null);
        // The first request is the page fetch; the second must be the POST carrying the text.
        server.takeRequest();
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        String body = post.getBody().readUtf8();
        assertTrue(body.contains("abc") && body.contains("=t"));
        View rv = a.binding.rv;
        layout(rv);
        a.binding.rv.getChildAt(0).performClick();
        assertEquals(LanzouFolderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.rv.getChildAt(1).performClick();
        assertEquals(AppDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        server.shutdown();
    }

    @Test
    public void aFailedSearchClosesTheLoadingDialogAndSaysSo() throws Exception {
        MockWebServer server = new MockWebServer();
        // DISCONNECT_AT_START closes the socket before any reply, so the call fails.
        server.enqueue(new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FirstActivity.config.put(ResultCallback.decodeHexXorC("95770e7c7b1c6f582f726d32"), server.url("/").toString());
        SearchAppActivity a = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        a.binding.searchText.setText("abc");
        a.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The dialog is still showing right after the action, because the request runs
        // asynchronously.
        assertTrue(ViewHelper.CacheCleaner.loadingDialog.isShowing());
        waitFor(() -> !ViewHelper.CacheCleaner.loadingDialog.isShowing());
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // Exactly one request shows that the failure was not retried.
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }
}
