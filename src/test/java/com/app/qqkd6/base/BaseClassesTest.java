/*
 * Robolectric tests that build an AaaActivity through setup() and check two shared pieces: that
 * the activity shows its view binding's root in the content frame and that its back view finishes
 * it, and that IconListAdapter shows each item's drawable and hands the clicked item and its
 * position to its listeners. The adapter test hosts a RecyclerView in the activity, lays it out,
 * then reads the rows back through ItemIconListBinding. Both listeners write into one shared list,
 * so the expected entries follow the order of the clicks.
 */
package com.app.qqkd6.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.AaaActivity;
import com.app.qqkd6.adapter.IconListAdapter;
import com.app.qqkd6.databinding.ItemIconListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    @Test
    public void activityShowsItsBindingAndBackCloses() {
        // setup() drives the activity through create, start and resume, so its content view is in
        // place before it is inspected.
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adapterBindsItemsAndReportsClicksWithTheirItem() {
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        ArrayList<HashMap<String, Object>> icons = new ArrayList<>();
        for (int color : new int[]{0xFF0000FF, 0xFF00FF00}) {
            HashMap<String, Object> icon = new HashMap<>();
            // The drawable is stored under the key the adapter reads, and the test fetches it back
            // with that same key to compare identities.
            icon.put("", new ColorDrawable(color));
            icons.add(icon);
        }
        IconListAdapter adapter = new IconListAdapter(icons);
        ArrayList<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, item, position) -> { clicked.add(item); clicked.add(position); });
        adapter.setOnLongItemClickListener((view, item, position) -> clicked.add("long " + position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);

        // One row per map is expected, since the layout pass binds every item that fits on screen.
        assertEquals(2, list.getChildCount());
        ItemIconListBinding second = ItemIconListBinding.bind(list.getChildAt(1));
        Drawable shown = second.imageview1.getDrawable();
        assertSame(icons.get(1).get(""), shown);
        list.getChildAt(1).performClick();
        list.getChildAt(0).performLongClick();
        // The click on the second row adds its map and then 1, and the long click on the first row
        // adds "long 0".
        assertEquals(java.util.Arrays.asList(icons.get(1), 1, "long 0"), clicked);
    }
}
