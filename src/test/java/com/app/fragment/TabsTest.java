/*
 * Robolectric tests of the home screen tabs hosted in AaaActivity, plus helpers the other fragment
 * tests share. host, idle, waitFor and layout bring a fragment up, run the main looper, wait for
 * network-backed work and give lists a size so rows exist. inserts records adapter insertions.
 * Each test sets FirstActivity's static data, hosts one tab and clicks its cards or rows, then
 * checks the next started activity or the effect on files, preferences and package components.
 */
package com.app.fragment;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Built fully with setup and added with commitNow, so the fragment's view exists on return;
     * the final idle runs anything the fragment posted while starting.
     */
    static AaaActivity host(Fragment f) {
        AaaActivity a = Robolectric.buildActivity(AaaActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }
    /**
     * Runs every task already due on the paused main looper.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /** Lets the main looper and the network threads run until the condition holds (at most about five seconds). */
    public static void waitFor(java.util.function.BooleanSupplier c) throws InterruptedException {
        // Each round advances the main looper by 20 ms and sleeps 20 ms of real time so OkHttp's
        // threads can finish; 250 rounds make the five seconds.
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20); }
        // A condition still false after the last round fails the test here.
        assertTrue(c.getAsBoolean());
    }
    public static void layout(View v) {
        // Exact 1080 by 1920 sizing. A RecyclerView that is never measured and laid out has no
        // children, and getChildAt(0) returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
    /** Records each range the adapter reports as inserted, as "start+count". */
    public static java.util.List<String> inserts(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        // Returned live: the list keeps filling as later insertions are reported.
        java.util.List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { seen.add(start + "+" + count); }
        });
        return seen;
    }
    /**
     * A one-entry map, the shape these tests put into FirstActivity's lists.
     */
    static HashMap<String, Object> map(Object v) { HashMap<String, Object> m = new HashMap<>(); m.put("", v); return m; }

    @Test
    public void homeToolsOpenTheBrowserSearchOpensAppSearchAndTheListEndsEmpty() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The config list holds the server's /a address; the later request count of zero shows the
        // tab had fetched nothing from it by then.
        FirstActivity.config.put("", new ArrayList<>(Arrays.asList(server.url("/a").toString())));
        FirstActivity.homeTools = new ArrayList<>(Arrays.asList(map("")));
        FirstActivity.banner = new ArrayList<>(Arrays.asList(map("")));
        OneFragment f = new OneFragment();
        AaaActivity a = host(f);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // The list is set up asynchronously, so the test waits for its adapter; zero items is the
        // empty ending the test name expects.
        waitFor(() -> f.binding.zjrv.getAdapter() != null);
        assertEquals(0, f.binding.zjrv.getAdapter().getItemCount());
        layout(f.binding.getRoot());
        assertTrue(f.binding.zjgx.getWidth() > 0); // the count badge's anchor
        assertEquals(0, server.getRequestCount());
        layout(f.binding.rv);
        // The first tool row opens the browser.
        f.binding.rv.getChildAt(0).performClick();
        // getNextStartedActivity removes what it returns, so each check sees the next start.
        assertEquals(BrowserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        f.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        server.shutdown();
    }

    @Test
    public void libraryPageLoadsItsSourceAndShowsTheErrorLayoutWhenTheFolderHasNoForm() throws Exception {
        MockWebServer server = new MockWebServer();
        // A page with no form in it, which must send the fragment to its error layout.
        server.enqueue(new MockResponse().setBody("<html></html>"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        AppList1Fragment f = new AppList1Fragment(null, new ArrayList<>(Arrays.asList(server.url("/s/abc").toString())), 0, new ArrayList<>());
        host(f);
        waitFor(() -> f.binding.layout.getVisibility() == View.VISIBLE);
        // The fragment requested the path given in its URL list.
        assertEquals("/s/abc", server.takeRequest().getPath());
        // The list is made INVISIBLE, keeping its space, while the error layout shows.
        assertEquals(View.INVISIBLE, f.binding.rv.getVisibility());
        server.shutdown();
    }

    @Test
    public void libraryCardsOpenSearchAndDownloads() {
        // Each FirstActivity.lanzou entry stops the tab at TwoFragment:60 (its URL list and map list are read under one blank key).
        FirstActivity.lanzou = new ArrayList<>();
        TwoFragment f = new TwoFragment();
        AaaActivity a = host(f);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // With no lanzou entries the pager has no pages.
        assertEquals(0, f.binding.viewpager.getAdapter().getItemCount());
        // The search card opens app search and the icon card opens downloads.
        f.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        f.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void libraryLayoutCardWithNoSectionsSwitchesTheLayout() {
        FirstActivity.lanzou = new ArrayList<>();
        TwoFragment f = new TwoFragment();
        host(f);
        f.binding.listCard.performClick();
        // getBoolean defaults to true here, so false proves the click wrote the setting.
        assertFalse(f.context.getSharedPreferences("", 0).getBoolean("", true)); // file and key are hidden strings (blank)
    }

    @Test
    public void toolsTabHasATabPerNoticeListAndTwelveTiles() throws Exception {
        FirstActivity.inform = new ArrayList<>(Arrays.asList(map(new ArrayList<>())));
        ThreeFragment f = new ThreeFragment();
        AaaActivity a = Robolectric.buildActivity(AaaActivity.class).create().start().resume().get(); // not laid out: see below
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // One notice list yields two tabs; they appear asynchronously, hence the wait.
        waitFor(() -> f.binding.tabs.getTabCount() == 2);
        f.binding.searchCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        com.bumptech.glide.Glide.tearDown(); // a Glide of an earlier test keeps that test's cache folder
        // A file placed in Glide's disk cache folder under the activity's cache directory; its
        // removal shows the cache was cleared.
        java.io.File cached = new java.io.File(a.getCacheDir(), "image_manager_disk_cache/x");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        f.binding.iconCard.performClick(); // clears Glide's disk cache
        // Clearing may finish after the click returns, so the test polls for the file to go.
        waitFor(() -> !cached.exists());
        ToolFragment tools = new ToolFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        // The tool grid reports twelve tiles before any layout has bound them.
        assertEquals(12, tools.binding.rv.getAdapter().getItemCount());
        // A tile's colours and type are hidden strings (blank): binding one stops at ToolAdapter:43.
        assertThrows(IllegalArgumentException.class, () -> layout(tools.binding.rv));
    }

    @Test
    public void mineOpensFavouritesClearsTheCacheAndTheIconPickerSwitchesAliases() throws Exception {
        // Cards as FourFragmentClickListener maps them: five opens the favourites, one clears the cache, the icon card opens the icon picker.
        FourFragment f = new FourFragment();
        AaaActivity a = host(f);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        f.binding.five.performClick();
        assertEquals(LoveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        f.binding.one.performClick();
        // The cache clear reports with a toast, possibly after background work, so the test waits
        // for one.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        f.binding.iconCard.performClick();
        // Runs the click's posted work so the icon dialog is showing.
        idle();
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(com.app.main.R.id.rv);
        // The dialog's list needs a size before its rows exist.
        layout(rv);
        // Six icon choices.
        assertEquals(6, rv.getAdapter().getItemCount());
        // Choosing the third option must also close the dialog.
        rv.getChildAt(2).performClick();
        assertFalse(d.isShowing());
        // The six alias names are hidden strings (blank): every choice enables the component named by the package alone.
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, a.getPackageManager().getComponentEnabledSetting(new android.content.ComponentName(a, a.getPackageName())));
    }
}
