/*
 * Drives the favourites screen LoveActivity under Robolectric against the shared FavoriteStore
 * singleton. The first test puts two entries into the store's items before the activity is built,
 * then checks that a tap starts AppDetailsActivity and that a confirmed long press leaves one row.
 * The second writes a cut-off JSON array into the app's files directory and checks that the screen
 * opens with no rows. Both set FavoriteStore.instance to null, so the store the activity gets is
 * built fresh rather than carried over from another test.
 */
package com.app.main;

import android.content.DialogInterface;
import android.view.View;

import com.app.utils.FavoriteStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

    @Test
    public void savedAppsAreListedATapOpensTheDetailsAndALongPressAsksAndRemoves() {
        // With activity checking on, a started intent that resolves to no declared activity fails,
        // so the class name checked after the tap belongs to a real screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        FavoriteStore.instance = null;
        FavoriteStore store = FavoriteStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Two entries, each holding its value under the key FavoriteStore.decode returns, give the
        // adapter count of 2 checked below.
        for (String u : new String[]{"a", "b"}) {
            HashMap<String, Object> m = new HashMap<>();
            m.put(FavoriteStore.decode("0d150c"), u);
            store.items.add(m);
        }
        LoveActivity a = Robolectric.buildActivity(LoveActivity.class).setup().get();
        View rv = a.binding.rv;
        // Measuring and laying out the list creates its row views; without it getChildAt(0) has
        // nothing to click.
        layout(rv);
        assertEquals(2, a.binding.rv.getAdapter().getItemCount());
        a.binding.rv.getChildAt(0).performClick();
        assertEquals(AppDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.rv.getChildAt(0).performLongClick();
        // Running the main looper's queued work shows the confirmation dialog before its positive
        // button is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, a.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aHalfWrittenFavouritesFileOpensAnEmptyList() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The content "[{\"" stops in the middle of a string. The store is reset only after the
        // file exists, so the one the activity gets is built with the file already present.
        java.nio.file.Files.writeString(new java.io.File(app.getFilesDir(), FavoriteStore.decode("1903123d2b15050b0f090f03044f560b0e13")).toPath(), "[{\"");
        FavoriteStore.instance = null;
        LoveActivity a = Robolectric.buildActivity(LoveActivity.class).setup().get();
        assertEquals(0, a.binding.rv.getAdapter().getItemCount());
    }
}
