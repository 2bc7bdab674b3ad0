package com.app.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aQueryBuildsTheCategoryTabsAndTheSniffTabOpensIt() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        assertEquals(4, activity.binding.switchRv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        activity.binding.searchEdit.setText("http://127.0.0.1/page");
        assertEquals(activity.getString(android.R.string.search_go), activity.binding.searchText.getText().toString());
        // The search button and keyboard action stop on a hidden blank service name (no input method manager); picking a category searches.
        layout(activity.binding.getRoot());
        activity.binding.switchRv.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        layout(activity.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        // The category names are hidden blank strings, so the blank switch label matches every category.
        assertTrue(activity.binding.tabs.getTabCount() >= 4);
        assertEquals("http://127.0.0.1/page", shadowOf(activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
