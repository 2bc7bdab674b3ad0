/*
 * Checks the three music source screens and the callbacks that feed them, using the shared static
 * CacheCleaner.loadingDialog as the sign that a request has finished. The first test opens each
 * screen, waits for loading to close, and tries reload and back. It then hands KgPlayCallback JSON
 * that plays a song in the bottom sheet and, in the other mode, starts a download. The second test
 * checks that a long singer name with an early dot still reaches the download snackbar. The third
 * checks that MusicQqActivity's recycled rows keep their own singer after scrolling. Keys in the
 * JSON come from the callbacks' own decode helpers.
 */
package com.app.main;

import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.TabsTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ViewHelper.CacheCleaner;

@RunWith(RobolectricTestRunner.class)
public class MusicSourceTest {

    @Test
    public void sourceScreensListReloadGoBackAndPlayATappedSongInTheSheet() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // the lists' addresses are not in the tree (blank): the request fails, loading closes, the list stays empty
        for (Class<? extends Activity> screen : List.of(MusicKgActivity.class, MusicQqActivity.class, MusicWyyActivity.class)) {
            // Clearing the shared dialog before each screen makes the wait below see this screen's
            // dialog; otherwise the previous screen's closed dialog would satisfy it at once.
            CacheCleaner.loadingDialog = null;
            Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            waitFor(() -> CacheCleaner.loadingDialog != null && !CacheCleaner.loadingDialog.isShowing());
            assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
            // MusicKgActivity gets only the load check; the reload and back steps run for the
            // other two screens.
            if (screen == MusicKgActivity.class) continue;
            // Qq and Wyy: reload asks again, the toolbar's back button leaves
            CacheCleaner.loadingDialog = null;
            activity.findViewById(R.id.reload).performClick();
            waitFor(() -> CacheCleaner.loadingDialog != null && !CacheCleaner.loadingDialog.isShowing());
            ViewGroup toolbar = activity.findViewById(R.id.toolbar);
            // The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
            // fires the back action that finishes the activity.
            for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            assertTrue(activity.isFinishing());
        }
        // a tap's answer (its request goes to a fixed outside address) plays the song in the sheet
        MusicKgActivity kg = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
        // Registering a 60000 ms duration for this URL lets ShadowMediaPlayer accept it as a data
        // source; that duration is what the seek bar's maximum must equal below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Map<String, String> song = Map.of(KgPlayCallback.xorHexDecode("4f7c65"), "http://127.0.0.1/a.mp3", KgPlayCallback.xorHexDecode("54747773"), "Song", KgPlayCallback.xorHexDecode("5b687d66617c"), "Singer");
        // A loading dialog is shown first, as a real request would leave one open before its
        // callback runs.
        CacheCleaner.showLoading(kg);
        // The second argument 0 takes the play path, and 1 below takes the download path; the song
        // map sits under the key xorHexDecode("5e7e6e6e") gives.
        new KgPlayCallback(new KgListCallback(kg), 0).onSuccess(new Gson().toJson(Map.of(KgPlayCallback.xorHexDecode("5e7e6e6e"), song)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Song", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals("Singer", ((TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        // Playback starts asynchronously, so the check polls rather than asserting at once.
        waitFor(() -> kg.mediaPlayer.isPlaying());
        assertEquals(60000, kg.seekBar.getValueTo(), 0);
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(kg.mediaPlayer.isPlaying());
        sheet.dismiss();
        // After idling runs the dismissal's work, the player must be in ShadowMediaPlayer's IDLE
        // state, the state reset leaves it in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(kg.mediaPlayer).getState());
        // "more": the answer is downloaded with Aria and the snackbar's action opens the downloads
        Map<String, String> file = Map.of(KgPlayCallback.xorHexDecodeAlt("320019"), "http://127.0.0.1/a.mp3", KgPlayCallback.xorHexDecodeAlt("2614011a1d00"), "Singer", KgPlayCallback.xorHexDecodeAlt("29080b0f"), "Song");
        CacheCleaner.showLoading(kg);
        new KgPlayCallback(new KgListCallback(kg), 1).onSuccess(new Gson().toJson(Map.of(KgPlayCallback.xorHexDecodeAlt("23021212"), file)));
        waitFor(() -> kg.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        kg.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(kg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongNameWithADotNearItsStartStillDownloads() throws Exception {
        MusicKgActivity kg = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
        // "Mr. " plus 210 letters gives a 214-character singer name with a dot at index 2; the
        // test passes once the snackbar appears, so the name must not stop the download from
        // starting.
        Map<String, String> file = Map.of(KgPlayCallback.xorHexDecodeAlt("320019"), "http://127.0.0.1/b.mp3", KgPlayCallback.xorHexDecodeAlt("2614011a1d00"), "Mr. " + "a".repeat(210), KgPlayCallback.xorHexDecodeAlt("29080b0f"), "Song");
        CacheCleaner.showLoading(kg);
        new KgPlayCallback(new KgListCallback(kg), 1).onSuccess(new Gson().toJson(Map.of(KgPlayCallback.xorHexDecodeAlt("23021212"), file)));
        waitFor(() -> kg.findViewById(com.google.android.material.R.id.snackbar_action) != null);
    }

    @Test
    public void qqRowsShowOnlyTheirOwnSingersAfterScrolling() throws Exception {
        MusicQqActivity qq = Robolectric.buildActivity(MusicQqActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicQqActivity.class)).setup().get();
        List<Object> rows = new ArrayList<>();
        // Sixty rows: row i holds one map whose blank key gives "S" + i, so the row at adapter
        // position p must read "S" + p.
        for (int i = 0; i < 60; i++) rows.add(Map.of("", List.of(Map.of("", "S" + i))));
        Object page = Map.of(MusicQqPageCallback.decodeHexString("6d554a57"), rows);
        // Wraps the page in four more maps, innermost first, so the outermost key comes from
        // "7347447e3e" and the rows sit four levels down under "6d554a57".
        for (String key : new String[]{"724c5159", "635d5b4d", "65554545", "7347447e3e"}) page = Map.of(MusicQqPageCallback.decodeHexString(key), page);
        CacheCleaner.showLoading(qq);
        new MusicQqPageCallback(qq).onSuccess(new Gson().toJson(page));
        RecyclerView rv = qq.findViewById(R.id.rv);
        TabsTest.layout(rv);
        // Scrolling 4000 pixels and laying out again recycles the first rows' views and binds them
        // to later positions; the next check makes sure the list really moved past position 20.
        rv.scrollBy(0, 4000);
        TabsTest.layout(rv);
        assertTrue(rv.getChildAdapterPosition(rv.getChildAt(0)) > 20);
        // A recycled row still showing the singer of its old position fails here.
        for (int i = 0; i < rv.getChildCount(); i++)
            assertEquals("S" + rv.getChildAdapterPosition(rv.getChildAt(i)), ((TextView) rv.getChildAt(i).findViewById(R.id.content)).getText().toString());
    }
}
