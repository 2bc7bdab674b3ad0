/*
 * Unlike ProgressUpdater, this task posts itself again every second whatever the state, so it runs
 * until its callbacks are removed from the fragment's handler. The slider moves only when a player
 * exists, is playing, and the fragment's flag is set.
 */
package com.app.music.activity;

import android.media.MediaPlayer;

import com.app.fragment.HlxSqAppFragment;

/** The progress runnable (kind 5: HlxSqAppFragment's): each second moves the slider to the playing song's position. */
public final class SeekTask implements Runnable {
    public final int kind;
    public final Object target;

    public SeekTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        HlxSqAppFragment fragment = (HlxSqAppFragment) target;
        MediaPlayer player = HlxSqAppFragment.getMediaPlayer(fragment);
        if (player != null && player.isPlaying() && HlxSqAppFragment.isPlaying(fragment))
            HlxSqAppFragment.getSeekBar(fragment).setValue(player.getCurrentPosition());
        HlxSqAppFragment.getHandler(fragment).postDelayed(this, 1000);
    }
}
