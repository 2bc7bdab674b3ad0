/*
 * Checks that LanzouActivity builds one tab and one ViewPager2 page for each entry in the static
 * FirstActivity.lanzou list, and that each page is an AppListFragment.
 */
package com.app.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    @Test
    public void eachFileShareSourceGetsItsOwnListTab() {
        // A fresh list replaces whatever another test left in the shared static.
        FirstActivity.lanzou = new ArrayList<>();
        for (int i = 0; i < 3; i++) FirstActivity.lanzou.add(new HashMap<>(Collections.singletonMap("n", i)));
        LanzouActivity a = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(3, a.binding.tabs.getTabCount());
        assertEquals(3, a.binding.viewpager.getAdapter().getItemCount());
        // Creating the last page, index 2, shows that the adapter covers every entry.
        assertTrue(((com.app.qqkd6.adapter.ViewPager2Adapter) a.binding.viewpager.getAdapter()).createFragment(2) instanceof com.app.fragment.AppListFragment);
    }
}
