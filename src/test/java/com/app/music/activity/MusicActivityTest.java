/*
 * Robolectric tests for MusicActivity, its list fragments and MediaService. startConnected resets
 * the MediaConnection singleton, binds a real MediaService into the shadow application and waits
 * until the activity has a media controller. Tests feed JSON answers either straight into the load
 * callbacks or through a MockWebServer. The static service field is shared with
 * ShadowTransportControls, so startConnected must run before any play command. Robolectric's media
 * sessions do not relay metadata and state to controllers, so the lyrics test hands them over by
 * reflection.
 */
package com.app.music.activity;

import static com.app.fragment.TabsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.TabsTest;
import com.app.music.fragment.LoadMoreCallback;
import com.app.music.fragment.MusicListLoader;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.MusicTwoLoadCallback;
import com.app.music.fragment.NestedMusicListLoader;
import com.app.music.fragment.PlayListFragment;
import com.app.music.fragment.PlayListLoadMoreCallback;
import com.app.music.fragment.PlayListRefreshCallback;
import com.app.music.notification.MediaService;
import com.app.utils.CallbackTask;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import ViewHelper.CacheCleaner;
import app.media.notification.MediaNotificationHelper;
import player.MediaConnection;
import player.PlayQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicActivityTest.ShadowTransportControls.class)
public class MusicActivityTest {
    /**
     * Set by startConnected and read by ShadowTransportControls.play; it must be set before play
     * is called.
     */
    static MediaService service;

    // Robolectric's media sessions do not pass a controller's commands on: hand play to the service's session as the system would.
    @Implements(MediaController.TransportControls.class)
    public static class ShadowTransportControls {
        @Implementation
        protected void play() {
            // Takes the framework session's mCbStub field and calls its onPlay with a caller
            // string and two zero ints, which is the entry a binder call from a controller would
            // use.
            Object stub = ReflectionHelpers.getField(service.session.getMediaSession(), "mCbStub");
            ReflectionHelpers.callInstanceMethod(stub, "onPlay", ClassParameter.from(String.class, "test"), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        }
    }

    /**
     * Builds the answer of a song list: the song in a one-element list under one key, inside a map
     * under a second key, both keys from decryptString, serialized with Gson.
     */
    static String songList(Map<String, Object> song) {
        Map<String, Object> data = new HashMap<>();
        data.put(NestedMusicListLoader.decryptString("64253b27373238273a"), List.of(song));
        return new Gson().toJson(Map.of(NestedMusicListLoader.decryptString("6d382828"), data));
    }

    /**
     * measure(0, 0) plus a fixed 1080x1920 layout makes the RecyclerView create its visible rows;
     * the list is returned so calls can chain.
     */
    static RecyclerView layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void discoverPlaylistTapOpensItsSongs() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        // Cleared after setup so that the wait below only ends on a dialog the discover page shows
        // and then hides.
        CacheCleaner.loadingDialog = null;
        activity.getBinding().viewPager.setCurrentItem(1);
        // get() throws NoSuchElementException if no MusicTwoFragment was created by then.
        MusicTwoFragment discover = (MusicTwoFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MusicTwoFragment).findFirst().get();
        // its address and header name are hidden blanks: the request fails and the grid stays empty
        waitFor(() -> CacheCleaner.loadingDialog != null && !CacheCleaner.loadingDialog.isShowing());
        assertNull(discover.binding.rv.getAdapter());

        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The only queued answer is a song list with one song, which the playlist click requests.
        server.enqueue(new MockResponse().setBody(songList(Map.of("", "Song"))));
        String key = MusicTwoLoadCallback.decryptString("1a001010");
        // The playlist's second field, under a key from decryptString, is the server's /list URL,
        // which the click must request.
        Map<String, Object> playlist = Map.of("", "7", MusicTwoLoadCallback.decryptString("1708"), server.url("/list").toString());
        // The answer nests the playlist list under the same key twice: {key: {key: [playlist]}}.
        new MusicTwoLoadCallback(discover).onSuccess(new Gson().toJson(Map.of(key, Map.of(key, List.of(playlist)))));
        // an answer without the list keeps the grid
        RecyclerView.Adapter<?> grid = discover.binding.rv.getAdapter();
        // Getting the same adapter back shows that an answer without the list does not replace the
        // grid.
        new MusicTwoLoadCallback(discover).onSuccess("{}");
        assertSame(grid, discover.binding.rv.getAdapter());
        // Clicking the child at index 1 must switch the pager back to page 0 and load /list into
        // the list fragment.
        layout(discover.binding.rv).getChildAt(1).performClick();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        // The list arrives over the network thread, so the test waits for the adapter rather than
        // asserting at once.
        waitFor(() -> activity.musicListFragment.binding.rv.getAdapter() != null);
        assertEquals(1, activity.musicListFragment.binding.rv.getAdapter().getItemCount());
        assertEquals("/list", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void aNextPageOfSongsOrPlaylistsIsInsertedAfterTheRowsShown() throws Exception {
        MusicActivity activity = startConnected();
        CacheCleaner.showLoading(activity);
        RecyclerView songs = activity.musicListFragment.binding.rv;
        // The first page holds one song, "A".
        new MusicListLoader(activity.musicListFragment).onSuccess(new Gson().toJson(Map.of(MusicListLoader.decryptString("3e6d7f716b7469"), List.of(Map.of("", "A")))));
        // "1+2" below matches one range inserted at position 1 with two items: row A stays at 0,
        // and B and C land after it.
        List<String> songInserts = TabsTest.inserts(layout(songs).getAdapter());
        new LoadMoreCallback(activity.musicListFragment).onSuccess(new Gson().toJson(Map.of(LoadMoreCallback.decryptConstant(), List.of(Map.of("", "B"), Map.of("", "C")))));
        assertEquals(List.of("1+2"), songInserts);
        // After the load-more the list shows three rows: A, B and C.
        assertEquals(3, layout(songs).getChildCount());

        PlayListFragment tag = new PlayListFragment();
        Bundle id = new Bundle();
        id.putString("", "1");
        tag.setArguments(id);
        // commitNow attaches the fragment at once, so its binding exists before the callbacks
        // below use it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tag).commitNow();
        String key = PlayListRefreshCallback.decryptString("4c180808");
        // The refresh gives one playlist row, and the load-more below adds two after it, so again
        // a single "1+2" insert is recorded.
        new PlayListRefreshCallback(tag, tag.binding).onSuccess(new Gson().toJson(Map.of(key, Map.of(key, List.of(Map.of("", "5"))))));
        List<String> playlistInserts = TabsTest.inserts(layout(tag.binding.rv).getAdapter());
        String more = PlayListLoadMoreCallback.decryptConstant();
        new PlayListLoadMoreCallback(tag, tag.binding).onSuccess(new Gson().toJson(Map.of(more, Map.of(more, List.of(Map.of("", "6"), Map.of("", "7"))))));
        assertEquals(List.of("1+2"), playlistInserts);
        // an answer without the list, to a load-more or a refresh, keeps the rows
        new PlayListLoadMoreCallback(tag, tag.binding).onSuccess("{}");
        new PlayListRefreshCallback(tag, tag.binding).onSuccess("{}");
        // Three rows remain after both answers without the list.
        assertEquals(3, layout(tag.binding.rv).getChildCount());
    }

    /**
     * Resets the static MediaConnection instance by reflection so a new connection is made, then
     * creates MediaService through its onCreate. Its browser binder is registered for bindService,
     * the activity is built, and the method waits until the connection has a controller.
     */
    static MusicActivity startConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(MediaConnection.class, "instance", null);
        MediaNotificationHelper.foregroundStarted = false; // a new service starts in the foreground again
        service = Robolectric.setupService(MediaService.class);
        // Binding to MediaService now returns this service's binder, so the activity's connection
        // reaches the instance the tests hold.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, new Intent(app, MusicActivity.class)).setup().get();
        waitFor(() -> MediaConnection.getInstance().mediaController != null);
        return activity;
    }

    /**
     * Returns the trimmed text under the first StyleSpan of the lyrics, taken as the line now
     * playing; it throws ArrayIndexOutOfBoundsException if nothing is styled.
     */
    static String boldLine(TextView lyrics) {
        Spanned text = (Spanned) lyrics.getText();
        StyleSpan now = text.getSpans(0, text.length(), StyleSpan.class)[0];
        return text.subSequence(text.getSpanStart(now), text.getSpanEnd(now)).toString().trim();
    }

    @Test
    public void tabsAreTitledAndTheSheetShowsThePlayingSongsCoverAndFollowsItsLyrics() throws Exception {
        MusicActivity activity = startConnected();
        String[] titles = activity.getResources().getStringArray(com.app.main.R.array.music_tabs);
        assertEquals(3, activity.getBinding().tabLayout.getTabCount());
        // Each of the three tabs must carry the title at the same index in the music_tabs array.
        for (int i = 0; i < 3; i++) assertEquals(titles[i], String.valueOf(activity.getBinding().tabLayout.getTabAt(i).getText()));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is encoded in memory and served at /cover.png for the cover image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path answers with the audio URL between two strings from
                // CallbackTask.decodeKey, the form the song request expects.
                return request.getPath().equals("/cover.png") ? new MockResponse().setBody(new Buffer().write(png.toByteArray()))
                        : new MockResponse().setBody(CallbackTask.decodeKey("2a425b14") + "http://127.0.0.1/a.mp3" + CallbackTask.decodeKey("55"));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // ShadowMediaPlayer needs media info registered for a data source: here a 60000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The description holds two timed lyric lines, "one" at 0 s and "two" at 30 s.
        MediaDescriptionCompat song = new MediaDescriptionCompat.Builder().setMediaId(server.url("/song").toString()).setTitle("Song")
                .setIconUri(Uri.parse(server.url("/cover.png").toString())).setDescription("[00:00.00]one\n[00:30.00]two").build();
        PlayQueue.getInstance().mediaItems = new ArrayList<>(List.of(new MediaBrowserCompat.MediaItem(song, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)));
        // The queue is set directly to the one song at index 0, so play starts that song.
        PlayQueue.getInstance().currentIndex = 0;
        MediaConnection.getInstance().mediaController.getTransportControls().play();
        waitFor(() -> service.state == PlaybackStateCompat.STATE_PLAYING);
        // Robolectric's sessions pass no metadata or state on to controllers: hand the session's on as the system would
        Object session = ReflectionHelpers.getField(service.session, "mImpl");
        ShadowMediaController controller = shadowOf((MediaController) MediaConnection.getInstance().mediaController.getMediaController());
        controller.executeOnMetadataChanged((MediaMetadata) ((MediaMetadataCompat) ReflectionHelpers.getField(session, "mMetadata")).getMediaMetadata());
        controller.executeOnPlaybackStateChanged((PlaybackState) ((PlaybackStateCompat) ReflectionHelpers.getField(session, "mPlaybackState")).getPlaybackState());

        waitFor(() -> activity.imageFragment.binding.image.getDrawable() != null);
        // At the start the styled line is "one"; after 31 s of looper time the position is past
        // the 30 s mark, so "two" is styled.
        assertEquals("one", boldLine(activity.lrcFragment.lrcView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("two", boldLine(activity.lrcFragment.lrcView));
        server.shutdown();
    }

    @Test
    public void tappedSongPlaysThroughTheMediaService() throws Exception {
        MusicActivity activity = startConnected();

        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Map<String, Object> song = new HashMap<>();
        // The song carries two fields under keys from decryptString: its title and its URL on the
        // server.
        song.put(NestedMusicListLoader.decryptString("67323135"), "Song");
        song.put(NestedMusicListLoader.decryptString("7b2630"), server.url("/song").toString());
        // Answers are served in order: the song list for /list first, then the audio URL for
        // /song.
        server.enqueue(new MockResponse().setBody(songList(song)));
        server.enqueue(new MockResponse().setBody(CallbackTask.decodeKey("2a425b14") + "http://127.0.0.1/a.mp3" + CallbackTask.decodeKey("55")));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Loading the list directly starts the request to /list without going through the discover
        // page.
        activity.musicListFragment.getMusicList(server.url("/list").toString());
        RecyclerView rv = activity.musicListFragment.binding.rv;
        waitFor(() -> rv.getAdapter() != null);
        layout(rv).getChildAt(0).performClick();

        waitFor(() -> service.state == PlaybackStateCompat.STATE_PLAYING);
        // The requests must arrive in order: the list first, then the tapped song's URL.
        assertEquals("/list", server.takeRequest().getPath());
        assertEquals("/song", server.takeRequest().getPath());
        assertTrue(MediaService.getPlayer().isPlaying());
        // The foreground notification is posted asynchronously, so the test waits for it before
        // reading its title.
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Song", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        server.shutdown();
    }
}
