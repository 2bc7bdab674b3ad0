/*
 * Sets up two pagers and follows the media session through MediaConnection. Metadata changes push
 * the song's cover into imageFragment through ArtworkCallback and its lyrics text into
 * lrcFragment. Playback-state changes restart a 300 ms loop that moves the lyrics to the estimated
 * position. The last reported state is kept in playbackState and shared by the callback and the
 * loop, which both run on the main looper. onDestroy detaches the callback and stops the loop.
 */
package com.app.music.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.Fragment;

import com.app.music.fragment.ImageFragment;
import com.app.music.fragment.LrcFragment;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.PlayListAllFragment;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityMusicBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import player.MediaConnection;

/** The music screen: pages songs, discover and playlists; the now-playing sheet shows the cover and the lyrics. */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    /**
     * Static, so one list is shared by every MusicActivity instance and outlives the screen.
     */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();
    public MusicListFragment musicListFragment = new MusicListFragment();
    public ImageFragment imageFragment = new ImageFragment();
    public LrcFragment lrcFragment = new LrcFragment();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackStateCompat playbackState;

    // While a song plays, the lyrics follow its position as the controller last reported it.
    private final Runnable followLyrics = new Runnable() {
        @Override
        public void run() {
            // Any state other than playing ends the loop; the next state change starts it again.
            if (playbackState == null || playbackState.getState() != PlaybackStateCompat.STATE_PLAYING) return;
            // The position is the last reported one plus the elapsed time scaled by speed:
            // reported as 10000 ms, 600 ms ago, at speed 1.0, it gives 10600 ms.
            lrcFragment.lrcView.updateTime(playbackState.getPosition() + (long) ((SystemClock.elapsedRealtime() - playbackState.getLastPositionUpdateTime()) * playbackState.getPlaybackSpeed()));
            handler.postDelayed(this, 300);
        }
    };

    // The playing song, as the media controller tells it: its cover into the image page, its lyrics into the lyrics page.
    private final MediaControllerCompat.Callback playing = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaDescriptionCompat song = metadata.getDescription();
            Glide.with(MusicActivity.this).asBitmap().load(String.valueOf(song.getIconUri())).into(new ArtworkCallback(MusicActivity.this, 0));
            // The lyrics come from the description text, the field MediaService fills under
            // METADATA_KEY_DISPLAY_DESCRIPTION.
            lrcFragment.setLrcView(String.valueOf(song.getDescription()));
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState = state;
            // Removing the pending run before calling it keeps a single loop instead of starting a
            // new chain on every state change.
            handler.removeCallbacks(followLyrics);
            followLyrics.run();
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new MusicSheetClickHandler(this), true);
        // A limit of 2 keeps all three pages alive while the user moves between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, new ArrayList<Fragment>(Arrays.asList(musicListFragment, new MusicTwoFragment(), new PlayListAllFragment()))));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new androidx.constraintlayout.core.state.SharedCallback(8, this)).attach();
        binding.sheetViewpager.setOffscreenPageLimit(1);
        binding.sheetViewpager.setAdapter(new ViewPager2Adapter(this, new ArrayList<Fragment>(Arrays.asList(imageFragment, lrcFragment))));
        MediaConnection.getInstance().follow(playing);
        MediaConnection.getInstance().connect(this);
    }

    @Override
    protected void onDestroy() {
        MediaConnection.getInstance().follow(null);
        handler.removeCallbacks(followLyrics);
        super.onDestroy();
    }

    public ActivityMusicBinding getBinding() {
        return binding;
    }

    public static void setTabTitle(MusicActivity activity, TabLayout.Tab tab, int i) {
        // The music_tabs array needs at least three entries, one for each page.
        tab.setText(activity.getResources().getStringArray(com.app.main.R.array.music_tabs)[i]);
    }
}
