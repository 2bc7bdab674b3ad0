/*
 * Tests LanzouFolderActivity, which loads a folder page, cuts out the values it needs, posts them
 * to the server and lists the files that come back. The screen's own first load fails, so the test
 * waits for the refresh to end and then feeds FolderLoadTask a page built from decoded pieces. The
 * task posts to the local server, whose JSON reply becomes two rows. A tapped row opens
 * AppDetailsActivity, and a later load-more ends as failed.
 */
package com.app.main;

import android.content.Intent;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.app.fragment.TabsTest.layout;
import static com.app.fragment.TabsTest.waitFor;
import static com.app.main.FolderLoadTask.decodeHexXor68;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {

    @Test
    public void theFolderPageIsCutItsFilesListedAndATappedFileOpensItsDetails() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        MockWebServer server = new MockWebServer();
        // The single reply holds two entries under "b", which the assertion below counts as two
        // rows.
        server.enqueue(new MockResponse().setBody("{\"a\":1,\"b\":[{\"c\":\"x\"},{\"c\":\"y\"}]}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The folder address points at the local server's port, so the follow-up POST reaches this
        // server.
        String folder = decodeHexXor68("1c584440") + "://127.0.0.1:" + server.getPort() + "/?" + decodeHexXor68("5a09484606") + "f";
        LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class,
                new Intent().putExtra(decodeHexXor68("01435a"), folder).putExtra("", 0)
                        .putExtra(ClickListener.decodeString("1a4c55"), folder)).setup().get(); // the address as a folder row hands it to a sub-folder
        // the screen's own first request stops on its hidden blank header name, which ends the refresh as failed; the page it would load is handed on here
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(RefreshState.None, activity.binding.srl.getState());
        // The task, built with index 0, treats this page as the reply to the first load and sends
        // the POST.
        new FolderLoadTask(activity, 0).onSuccess(decodeHexXor68("12575f49535942450a024b414d094516") + decodeHexXor68("01435a085e5e43") + "p"
                + decodeHexXor68("53") + decodeHexXor68("9d374e3c3b5c"));
        waitFor(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        layout(activity.binding.rv);
        activity.binding.rv.getChildAt(0).performClick();
        assertEquals(AppDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The only request the server received is the POST sent by the task.
        assertEquals("POST", server.takeRequest().getMethod());
        // the page number was not in the page: pulling for more ends the load as failed
        waitFor(() -> activity.binding.srl.getState() == RefreshState.None);
        // The load-more first moves the layout out of None and then returns it there when the load
        // fails.
        activity.binding.srl.autoLoadMore();
        assertNotEquals(RefreshState.None, activity.binding.srl.getState());
        waitFor(() -> activity.binding.srl.getState() == RefreshState.None);
        server.shutdown();
    }
}
