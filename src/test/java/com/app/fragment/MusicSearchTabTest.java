/*
 * Robolectric tests of MusicOneFragment, the song search tab. Instead of serving network answers,
 * they feed JSON straight into the tab's own callbacks. MusicOneRefreshTask takes a first page,
 * MusicOneLoadMoreTask the next, and MusicLoadCallback a chosen song, whose answer opens a player
 * sheet driven by ShadowMediaPlayer. A third test checks that a recreated screen restores the tab
 * and releases the old MediaPlayer.
 */
package com.app.fragment;

import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.main.R;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ViewHelper.CacheCleaner;

@RunWith(RobolectricTestRunner.class)
public class MusicSearchTabTest {

    @Test
    public void songTabRefreshesAndPlaysASongInTheSheet() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicOneFragment tab = new MusicOneFragment("k");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the search address is a hidden blank: the refresh starts and ends as failed, the list stays empty
        waitFor(() -> tab.binding.srl.getState() != RefreshState.None);
        waitFor(() -> tab.binding.srl.getState() == RefreshState.None);
        assertNull(tab.binding.rv.getAdapter());
        // a page of songs fills the list
        new MusicOneRefreshTask(tab, tab.binding).onSuccess(new Gson().toJson(Map.of(MusicOneRefreshTask.decodeHexXor("21455759435c41"), List.of(Map.of("", "Song")))));
        // One entry under the list's key gives one row.
        assertEquals(1, tab.binding.rv.getAdapter().getItemCount());
        // the tapped song's answer (its request needs a hidden header name) opens the player sheet
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HashMap<String, Object> song = new HashMap<>(Map.of(MusicLoadCallback.decodeMusicOneText("7e5f424a6a6c4f4b"), "Song", MusicLoadCallback.decodeMusicOneText("6c50455e5944"), "Singer"));
        CacheCleaner.showLoading(activity);
        new MusicLoadCallback(0, tab, song).onSuccess(new Gson().toJson(Map.of(MusicLoadCallback.decodeMusicOneText("78445d"), "http://127.0.0.1/a.mp3")));
        // The sheet is the newest dialog Robolectric has recorded.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Song", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // Playback starts only once the shadow player has prepared, so the test polls.
        waitFor(() -> MusicOneFragment.getMediaPlayer(tab).isPlaying());
        // A float compared with zero tolerance: the range must be exactly the 60000 ms registered
        // above.
        assertEquals(60000, MusicOneFragment.getSeekBar(tab).getValueTo(), 0);
        sheet.findViewById(R.id.button1).performClick();
        // Drains posted work so the dismissal and the player reset take effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // IDLE is the state a reset leaves, so closing the sheet resets the player rather than
        // releasing it.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(MusicOneFragment.getMediaPlayer(tab)).getState());
    }

    @Test
    public void aSecondPageOfSongsIsReportedAsInsertedBelowTheFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicOneFragment tab = new MusicOneFragment("k");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        new MusicOneRefreshTask(tab, tab.binding).onSuccess(new Gson().toJson(Map.of(MusicOneRefreshTask.decodeHexXor("21455759435c41"), List.of(Map.of("", "Song")))));
        // Registered after the first page, so only the second page's notification is recorded.
        List<String> inserted = TabsTest.inserts(tab.binding.rv.getAdapter());
        new MusicOneLoadMoreTask(tab, tab.binding).onSuccess(new Gson().toJson(Map.of(MusicOneLoadMoreTask.decodeHexConstant(), List.of(Map.of("", "Two"), Map.of("", "Three")))));
        assertEquals(3, tab.binding.rv.getAdapter().getItemCount());
        // 1+2 means two rows inserted at position 1, right after the first page's single row. A
        // whole-list change notification would have recorded nothing here.
        assertEquals(List.of("1+2"), inserted);
    }

    @Test
    public void theSongTabComesBackWhenItsScreenIsRecreatedAndItsPlayerIsReleased() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MusicOneFragment tab = new MusicOneFragment("k");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The first instance's player, kept to check its state after the activity is rebuilt.
        MediaPlayer player = MusicOneFragment.getMediaPlayer(tab);
        // Destroys the activity and builds a new one from its saved state.
        controller.recreate();
        // The fragment manager restores the tab in the new activity.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().get(0) instanceof MusicOneFragment);
        // END is the shadow state after release, so destroying the old screen released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
