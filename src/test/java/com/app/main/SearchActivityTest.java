/*
 * Drives SearchActivity from a typed address through the category switch to its tab fragments. The
 * search helper types an address, lays the views out, taps the first category and idles the main
 * looper, leaving every category's tabs built. Tests then check that the sniff tab loads the
 * address and steps back through its history. They also check that the app and wallpaper tabs ask
 * a failed next page again and report it through the adapter's insert notification, and that every
 * tab fragment is restored after recreation. Server replies are queued in the order the tabs ask
 * for them.
 */
package com.app.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.*;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.app.fragment.TabsTest.inserts;
import static com.app.fragment.TabsTest.layout;
import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aQueryBuildsTheCategoryTabsAndTheSniffTabOpensIt() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // Before any search the switch holds four categories and the tab row stays hidden until
        // one is picked.
        assertEquals(4, activity.binding.switchRv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        activity.binding.searchEdit.setText("http://127.0.0.1/page");
        // Typing text changes the button's label to the platform's search_go string.
        assertEquals(activity.getString(android.R.string.search_go), activity.binding.searchText.getText().toString());
        // The search button and keyboard action stop on a hidden blank service name (no input method manager); picking a category searches.
        layout(activity.binding.getRoot());
        activity.binding.switchRv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        layout(activity.binding.getRoot());
        // Idling runs the posted work that creates the tabs and their fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // The category names are hidden blank strings, so the blank switch label matches every category.
        assertTrue(activity.binding.tabs.getTabCount() >= 4);
        android.webkit.WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        // The sniff fragment's WebView must have been asked to load exactly the typed address.
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
        // Back steps the sniff page back one page at a time, then leaves.
        for (int i = 1; i <= 3; i++) shadowOf(web).pushEntryToHistory("http://127.0.0.1/page/" + i);
        activity.onBackPressed();
        // One back press moves the WebView one entry back instead of leaving; two more presses end
        // with the activity finishing.
        assertEquals("http://127.0.0.1/page/2", web.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Searches for the address; the category names are hidden blanks, so every category's tabs are built: 4 sniff, 2 music, 3 wallpaper, 3 app tabs. */
    private static SearchActivity search(String address) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        activity.binding.searchEdit.setText(address);
        layout(activity.binding.getRoot());
        activity.binding.switchRv.getChildAt(0).performClick();
        layout(activity.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theAppTabsAskAFailedPageAgainAndReportTheNextPageAsInserted() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // r is a piece repeated before each item, so the body built next holds two items, one
        // after each copy of r, matching the count of 2 checked below.
        String r = VxatAppRefreshCallback.cat("082b65706b7c797f3335797b6476386924696a71206a");
        server.enqueue(new MockResponse().setBody(VxatAppRefreshCallback.cat("082e7b6920327363633a3a647c617b2869356776637d7c306a") + r + "a" + r + "b" + VxatAppRefreshCallback.cat("082e7b692035797b64763869246770787179636b707738266770787179636b707735366e6f6e6b3d6a")));
        // Queue order: first page, then a reply with the status line "BAD" that the client cannot
        // read as HTTP, so that load fails, then the retried page with two more items, then the
        // Hlx tab's first page.
        server.enqueue(new MockResponse().setStatus("BAD"));
        String m = VxatAppLoadMoreCallback.cat("4a67293c273035337f793537283a74256825263d6c26");
        server.enqueue(new MockResponse().setBody(VxatAppLoadMoreCallback.cat("4a6237256c7e3f2f2f767628302d376425792b3a2f31307c26") + m + "c" + m + "d" + VxatAppLoadMoreCallback.cat("4a6237256c793537283a7425682b3c343d352f273c3b746a2b3c343d352f273c3b797a222322277126")));
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Map.of(HlxAppRefreshCallback.decodeKey(), List.of(Map.of("", "a"), Map.of("", "b"))))));
        // The address ends in "p=", so the pages asked for are p=1, then p=2.
        SearchActivity activity = search(server.url("/v?p=").toString());
        // Tabs run 4 sniff (0-3), 2 music (4-5), 3 wallpaper (6-8) and 3 app (9-11), so index 9 is
        // the first app tab.
        activity.binding.tabs.getTabAt(9).select();
        VxatAppFragment vxat = activity.vxatAppFragment;
        waitFor(() -> vxat.binding.rv.getAdapter() != null);
        assertEquals(2, vxat.binding.rv.getAdapter().getItemCount());
        // inserts gathers the adapter's insert notifications; the single "2+2" expected below fits
        // two new rows placed after the first two.
        List<String> inserted = inserts(vxat.binding.rv.getAdapter());
        vxat.binding.srl.autoLoadMore();
        // Waiting for the second request and for the layout to return to None makes sure the
        // failed load has finished before more is asked for.
        waitFor(() -> server.getRequestCount() == 2 && vxat.binding.srl.getState() == RefreshState.None);
        vxat.binding.srl.autoLoadMore();
        waitFor(() -> vxat.binding.rv.getAdapter().getItemCount() == 4);
        assertEquals(List.of("2+2"), inserted);
        // The failed page is asked for again as p=2, so a failure does not move the page number
        // on.
        assertEquals("/v?p=1", server.takeRequest().getPath());
        assertEquals("/v?p=2", server.takeRequest().getPath());
        assertEquals("/v?p=2", server.takeRequest().getPath());
        // The next tab's next-page address starts with its offset ahead of a hidden blank, so its answer is handed in.
        activity.binding.tabs.getTabAt(10).select();
        HlxAppFragment hlx = activity.hlxAppFragment;
        waitFor(() -> hlx.binding.rv.getAdapter() != null);
        List<String> hlxInserted = inserts(hlx.binding.rv.getAdapter());
        // The answer is handed straight to HlxAppLoadMoreCallback with no request; two rows plus
        // one gives 3, inserted at 2.
        new HlxAppLoadMoreCallback(hlx, hlx.binding).onSuccess(new Gson().toJson(Map.of(HlxAppLoadMoreCallback.decodeKey(), List.of(Map.of("", "c")))));
        assertEquals(3, hlx.binding.rv.getAdapter().getItemCount());
        assertEquals(List.of("2+1"), hlxInserted);
        server.shutdown();
    }

    @Test
    public void theWallpaperTabsAskAFailedPageAgainAndReportTheNextPageAsInserted() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        List<Map<String, String>> rows = List.of(Map.of("", "a"), Map.of("", "b"));
        // Queue order: first wallpaper tab's page, a failure, that tab's next page under
        // WallPageLoader2's keys, the second tab's first page, then its next page under
        // WallPageLoader1's keys.
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Map.of(WallOneRefreshCallback.cat("4d5b5a"), Map.of(WallOneRefreshCallback.cat("495f5b4a51464e41"), rows)))));
        server.enqueue(new MockResponse().setStatus("BAD"));
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Map.of(WallPageLoader2.decodeString("655051"), Map.of(WallPageLoader2.decodeString("615450415a4d454a"), rows)))));
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Map.of(WallTwoRefreshCallback.cat("630504"), Map.of(WallTwoRefreshCallback.cat("66041f120e03030705"), rows)))));
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Map.of(WallPageLoader1.decodeString("545150"), Map.of(WallPageLoader1.decodeString("51504b465a57575351"), rows)))));
        // The address ends in "o=", and the offsets asked for are 0 and then 30, so each page
        // moves the offset by 30.
        SearchActivity activity = search(server.url("/w?o=").toString());
        activity.binding.tabs.getTabAt(6).select();
        WallFragment one = activity.wallFragment1;
        waitFor(() -> one.binding.rv.getAdapter() != null);
        List<String> inserted = inserts(one.binding.rv.getAdapter());
        one.binding.srl.autoLoadMore();
        waitFor(() -> server.getRequestCount() == 2 && one.binding.srl.getState() == RefreshState.None);
        one.binding.srl.autoLoadMore();
        waitFor(() -> one.binding.rv.getAdapter().getItemCount() == 4);
        assertEquals(List.of("2+2"), inserted);
        assertEquals("/w?o=0", server.takeRequest().getPath());
        // After the failure the same offset 30 is asked again.
        assertEquals("/w?o=30", server.takeRequest().getPath());
        assertEquals("/w?o=30", server.takeRequest().getPath());
        activity.binding.tabs.getTabAt(7).select();
        WallFragment two = activity.wallFragment2;
        waitFor(() -> two.binding.rv.getAdapter() != null);
        List<String> twoInserted = inserts(two.binding.rv.getAdapter());
        // The second tab's first load more gets its page at once, so a single call brings the
        // count to 4.
        two.binding.srl.autoLoadMore();
        waitFor(() -> two.binding.rv.getAdapter().getItemCount() == 4);
        assertEquals(List.of("2+2"), twoInserted);
        server.shutdown();
    }

    @Test
    public void everySearchTabComesBackWhenTheScreenIsRecreated() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        controller.get().binding.searchEdit.setText("http://127.0.0.1/page");
        layout(controller.get().binding.getRoot());
        controller.get().binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys the activity and builds a new one; the fragment manager's list
        // afterwards shows which tabs were restored.
        controller.recreate();
        List<Class<?>> restored = new java.util.ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) restored.add(fragment.getClass());
        // Each class's simple name is the assertion message, so a failure names the missing tab;
        // WallFragment is listed once although two instances exist.
        for (Class<?> tab : List.of(SniffWebFragment.class, MusicOneFragment.class, MusicTwoFragment.class, WallFragment.class,
                StickerFragment.class, VxatAppFragment.class, HlxAppFragment.class, HlxSqAppFragment.class))
            assertTrue(tab.getSimpleName(), restored.contains(tab));
    }
}
