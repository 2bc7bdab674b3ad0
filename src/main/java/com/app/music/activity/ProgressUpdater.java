/*
 * Each run reads the owner's player, slider, handler and playing flag through the fragment's
 * static accessors. While the flag is set, it moves the slider and posts itself again one second
 * later. Once the flag is false the chain stops and has to be posted again. Kinds other than 4 and
 * 5 do nothing.
 */
package com.app.music.activity;

import android.media.MediaPlayer;
import android.os.Handler;

import com.app.fragment.HlxAppFragment;
import com.app.fragment.HlxSqAppFragment;
import com.google.android.material.slider.Slider;

/** Moves a fragment's seek bar with its player while it plays; kind 4 HlxAppFragment, 5 HlxSqAppFragment. */
public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final Object owner;

    public ProgressUpdater(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                HlxAppFragment f = (HlxAppFragment) owner;
                update(HlxAppFragment.getMediaPlayer(f), HlxAppFragment.getSeekBar(f), HlxAppFragment.getHandler(f), HlxAppFragment.isPlaying(f));
                break;
            }
            case 5: {
                HlxSqAppFragment f = (HlxSqAppFragment) owner;
                update(HlxSqAppFragment.getMediaPlayer(f), HlxSqAppFragment.getSeekBar(f), HlxSqAppFragment.getHandler(f), HlxSqAppFragment.isPlaying(f));
                break;
            }
        }
    }

    private void update(MediaPlayer player, Slider seekBar, Handler handler, boolean playing) {
        if (!playing) return;
        // The slider's range must already cover the position in milliseconds, because Slider
        // rejects values outside its range.
        seekBar.setValue(player.getCurrentPosition());
        handler.postDelayed(this, 1000);
    }
}
