/*
 * Tests DownActivity's list of Aria download tasks. The first case registers a task for a url on a
 * local server, finds its row by file name, long-presses it and confirms the dialog. It then
 * checks that the row count drops by one and that Aria forgets the task. The second case gives a
 * DownAdapter two entities in different states and rebinds one holder, so the progress bar must
 * follow the new entity's state.
 */
package com.app.main;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.qqkd6.adapter.DownAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {

    @Test
    public void listsAriaTasksAndDeletesOneOnLongPress() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server only supplies a reachable host and port for the task's url; it is never sent
        // a reply.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = "http://127.0.0.1:" + server.getPort() + "/f.apk";
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // create() registers the task with its file in the app cache directory, so the list has a
        // row named "f.apk".
        Aria.download(app).load(url).ignoreCheckPermissions().setFilePath(new File(app.getCacheDir(), "f.apk").getPath()).create();
        DownActivity activity = Robolectric.buildActivity(DownActivity.class).setup().get();
        RecyclerView rv = activity.binding.rv;
        shadowOf(Looper.getMainLooper()).idle();
        layout(rv);
        // Tasks from other tests may also be listed, so the row is found by name and the count is
        // checked relative to its starting value.
        int count = rv.getAdapter().getItemCount();
        ItemDownBinding row = null;
        for (int i = 0; i < count; i++) {
            ItemDownBinding b = (ItemDownBinding) ((BaseAdapter.BindingHolder) rv.findViewHolderForAdapterPosition(i)).binding;
            if (b.name.getText().toString().equals("f.apk")) row = b;
        }
        // If no row named "f.apk" was bound, row is still null and this line throws.
        row.cardview.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(count - 1, rv.getAdapter().getItemCount());
        // Aria removes the task off the main thread, so the check polls up to 250 times at 20 ms,
        // about five seconds.
        for (int i = 0; i < 250 && Aria.download(app).taskExists(url); i++) Thread.sleep(20);
        assertFalse(Aria.download(app).taskExists(url));
        server.shutdown();
    }

    @Test
    public void aRowReboundFromAFinishedTaskToARunningOneShowsItsProgressBar() {
        DownActivity activity = Robolectric.buildActivity(DownActivity.class).setup().get();
        DownloadEntity done = new DownloadEntity();
        // State 1 yields a row with an invisible progress bar and state 4 a visible one, as the
        // assertions below show.
        done.setState(1);
        done.setUrl("http://127.0.0.1/a.apk");
        DownloadEntity running = new DownloadEntity();
        running.setState(4);
        running.setUrl("http://127.0.0.1/b.apk");
        DownAdapter adapter = new DownAdapter(new java.util.ArrayList<>(java.util.Arrays.asList(done, running)));
        activity.binding.rv.setAdapter(adapter);
        layout(activity.binding.rv);
        BaseAdapter.BindingHolder holder = (BaseAdapter.BindingHolder) activity.binding.rv.findViewHolderForAdapterPosition(0);
        assertEquals(android.view.View.INVISIBLE, ((ItemDownBinding) holder.binding).progressBar.getVisibility());
        // Rebinding the same holder to the running entity must make the bar VISIBLE instead of
        // keeping the finished row's INVISIBLE.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(android.view.View.VISIBLE, ((ItemDownBinding) holder.binding).progressBar.getVisibility());
    }
}
