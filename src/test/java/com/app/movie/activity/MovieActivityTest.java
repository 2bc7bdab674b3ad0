/*
 * Tests MovieActivity and its MovieFragment pages. A source list put into FirstActivity.config
 * yields one tab, one page and one hot row per source, and a MockWebServer counts whether any
 * request arrives. Because the page's own load ends without a request, the test delivers a JSON
 * page straight through MovieLoadCallback.onSuccess. It then checks the item count, the
 * three-column span, the click that starts MovieSearchActivity with the title, and a label that is
 * hidden when its value is missing.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieLoadCallback;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {

    /** A tab, a page and a hot row per source; the page's request stops on its blank page mark and header name
     *  (MovieFragment:40-41), so the refresh ends empty; a page handed to its callback fills the 3-column grid and a click searches the title. */
    @Test
    public void sourcePageEndsEmptyAndItsGridSearchesTheClickedTitle() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The source is the server URL with an open page query, so any request the page made would
        // be recorded.
        String source = server.url("/list?p=").toString();
        FirstActivity.config.put("", Arrays.asList(source));
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)).setup().get();
        // The tab's text is the source string itself.
        assertEquals(source, activity.binding.tab.getTabAt(0).getText());
        assertEquals(1, activity.binding.hot.getAdapter().getItemCount());
        // Five seconds of looper time let the page's refresh run to its end before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MovieFragment page = null;
        // Scans the fragments and keeps the last MovieFragment found; with one source there is
        // only one.
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MovieFragment) page = (MovieFragment) f;
        assertEquals(RefreshState.None, page.binding.srl.getState());
        assertNull(page.binding.rv.getAdapter());
        // A request count of zero shows the refresh ended without reaching the server.
        assertEquals(0, server.getRequestCount());
        // The item key is produced by MovieLoadCallback.decodeString rather than written out.
        String title = MovieLoadCallback.decodeString("7f75757061");
        // The answer holds two items, the second empty, and the count of 2 below shows an empty
        // item still gets a cell.
        new MovieLoadCallback(page, page.binding).onSuccess("{\"\":[{\"" + title + "\":\"Film\"},{}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.binding.rv.getAdapter().getItemCount());
        assertEquals(3, ((StaggeredGridLayoutManager) page.binding.rv.getLayoutManager()).getSpanCount());
        page.binding.rv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), next.getComponent().getClassName());
        // The extra's name also comes from decodeString, and its value must be the clicked item's
        // title.
        assertEquals("Film", next.getStringExtra(MovieLoadCallback.decodeString("65676460")));
        server.shutdown();
    }

    /** A row whose item has no label value hides the label (it showed the text "null"). */
    @Test
    public void rowWithoutALabelHidesIt() {
        FirstActivity.config.put("", Arrays.asList("source"));
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MovieFragment page = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MovieFragment) page = (MovieFragment) f;
        // The single item has one field, and the row built for it must hide its position label,
        // since the item has no label value.
        new MovieLoadCallback(page, page.binding).onSuccess("{\"\":[{\"7f75757061\":\"Film\"}]}");
        com.app.fragment.TabsTest.layout(page.binding.rv);
        assertEquals(View.GONE, page.binding.rv.getChildAt(0).findViewById(R.id.position).getVisibility());
    }
}
