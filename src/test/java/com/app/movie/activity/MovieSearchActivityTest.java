/*
 * Checks MovieSearchActivity with two configured sources: each gets one entry in the button list
 * and one ViewPager page. The first page must request the title URL from a MockWebServer and fill
 * its grid with the single result. Two identical answers are queued because both pages ask.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.main.FirstActivity;
import com.app.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest {
    /** One button and one page per configured source; the first page asks for the title and fills the grid.
     *  (The page's url and title are both the title extra at run time, their keys being blank.) */
    @Test
    public void sourcesGetButtonsAndTheFirstPageShowsTheResults() throws Exception {
        MockWebServer server = new MockWebServer();
        // both pages load at once (offscreen limit 3) and ask the same url: each gets an answer, whichever asks first
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setBody("{\"list\":[{\"\":\"Film\"}]}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        FirstActivity.config.put("", Arrays.asList("one", "two"));
        // The title extra is the server's /s?q= URL, which is why the recorded path must start
        // with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class).putExtra("", server.url("/s?q=").toString());
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class, intent).setup().get();
        assertEquals(2, activity.binding.flRv.getAdapter().getItemCount());
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        RecyclerView grid = null;
        // Polls at most 250 rounds, each with 100 ms of looper time for posted callbacks and 40 ms
        // of real sleep for the network thread, until a RecyclerView with an adapter turns up;
        // findViewById returns the first rv in the pager.
        for (int i = 0; i < 250 && (grid == null || grid.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(40);
            View page = activity.binding.viewPager.findViewById(R.id.rv);
            grid = page instanceof RecyclerView ? (RecyclerView) page : null;
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        // takeRequest returns the first request recorded, whichever page sent it.
        assertTrue(server.takeRequest().getPath().startsWith("/s?q="));
        server.shutdown();
    }
}
