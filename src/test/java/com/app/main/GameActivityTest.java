/*
 * Tests GameActivity's six tabs, its search menu item and the GameFragment on its first page. The
 * fragment's reply path is driven by calling GameRefreshCallback directly with an empty page,
 * which yields one row that opens GameBrowserActivity. A second case checks that a failed
 * load-more leaves the fragment's page counter unchanged.
 */
package com.app.main;

import android.content.Intent;
import android.os.Looper;

import com.app.fragment.GameFragment;
import com.app.fragment.GameRefreshCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import static com.app.fragment.TabsTest.layout;
import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void sixTabsSearchMenuAndARowOpensTheGame() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent()).setup().get();
        assertEquals(6, activity.binding.tab.getTabCount());
        shadowOf(activity).clickMenuItem(0);
        assertEquals(GameSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The list urls and their page placeholder are hidden blank strings, so no request gets out; the reply is handed to the refresh callback.
        layout(activity.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        GameFragment f = (GameFragment) activity.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof GameFragment).findFirst().get();
        // The callback parses on the executor it is given, so the adapter appears only later and
        // waitFor polls for it.
        new GameRefreshCallback(f, f.binding, Executors.newSingleThreadExecutor()).onSuccess("<html></html>");
        waitFor(() -> f.binding.rv.getAdapter() != null);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that it creates
        // child views to click.
        f.binding.rv.measure(0, 0);
        f.binding.rv.layout(0, 0, 1080, 1920);
        // Even the empty page produces exactly one row.
        assertEquals(1, f.binding.rv.getChildCount());
        f.binding.rv.getChildAt(0).performClick();
        assertEquals(GameBrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreStopsItsIndicatorAndAsksTheSamePageNextTime() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent()).setup().get();
        layout(activity.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        GameFragment f = (GameFragment) activity.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof GameFragment).findFirst().get();
        // page is private, so reflection reads it to check that a failure does not advance it.
        java.lang.reflect.Field page = GameFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        // The list url is a hidden blank string, so the page's request fails as a lost connection would.
        assertTrue(f.binding.srl.autoLoadMore());
        // After the failed load the layout returns to None, and page is still 1, so the next pull
        // asks for the same page.
        waitFor(() -> f.binding.srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertEquals(1, page.getInt(f));
    }
}
