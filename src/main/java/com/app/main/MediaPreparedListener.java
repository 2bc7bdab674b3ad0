/*
 * Runs once a song's MediaPlayer is prepared. It finds the slider, handler and progress runnable
 * of whichever screen started the song, then starts playback, sets the slider's range to the
 * song's length and starts the runnable. kind decides how target is read. Only the fragment kinds
 * attach a label formatter and a touch listener.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.os.Handler;

import androidx.constraintlayout.core.state.SharedCallback;

import com.app.fragment.MusicLoadCallback;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.MusicTwoFragmentHolder;
import com.app.fragment.SliderChangeListener;
import com.google.android.material.slider.Slider;

/**
 * A player sheet's song is ready: plays it, gives the slider the song's range and posts the
 * progress runnable. Kinds 0-2: a MusicSourceActivity; 3: the MusicLoadCallback of a
 * MusicOneFragment, 4: of a MusicTwoFragmentHolder, whose sliders also seek and show the time.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public MediaPreparedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Slider seekBar;
        Handler handler;
        Runnable runnable;
        // Kinds below 3 read the fields straight from the activity.
        if (kind < 3) {
            MusicSourceActivity activity = (MusicSourceActivity) target;
            seekBar = activity.seekBar;
            handler = activity.handler;
            runnable = activity.runnable;
        } else if (kind == 3) {
            MusicOneFragment fragment = (MusicOneFragment) ((MusicLoadCallback) target).host;
            seekBar = MusicOneFragment.getSeekBar(fragment);
            handler = MusicOneFragment.getHandler(fragment);
            runnable = MusicOneFragment.getRunnable(fragment);
            seekBar.setLabelFormatter(new SharedCallback(25, target));
        } else {
            MusicTwoFragment fragment = ((MusicTwoFragmentHolder) ((MusicLoadCallback) target).host).fragment;
            seekBar = MusicTwoFragment.getSeekBar(fragment);
            handler = MusicTwoFragment.getHandler(fragment);
            runnable = MusicTwoFragment.getRunnable(fragment);
            seekBar.setLabelFormatter(new SharedCallback(27, target));
        }
        // SliderChangeListener gets 0 for kind 3 and 1 for kind 4.
        if (kind >= 3) seekBar.addOnSliderTouchListener(new SliderChangeListener(target, mp, kind - 3));
        mp.start();
        seekBar.setValueFrom(0);
        // The range is in milliseconds, like getDuration and getCurrentPosition: a 180000 ms song
        // gives a range of 0 to 180000.
        seekBar.setValueTo(mp.getDuration());
        // Posted only after start, so the first progress update sees a playing song.
        handler.post(runnable);
    }
}
