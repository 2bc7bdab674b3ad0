/*
 * Ties a playback slider to a MediaPlayer. Dragging clears the owning screen's loadable flag, and
 * releasing seeks the player and sets the flag again. Variants 0 and 1 reach MusicOneFragment or
 * MusicTwoFragment through a MusicLoadCallback owner, while any other value treats the owner
 * itself as a SniffAudioFragment.
 */
package com.app.fragment;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnSliderTouchListener {
    public final int variant;
    public final Object owner;
    public final MediaPlayer mediaPlayer;

    public SliderChangeListener(Object owner, MediaPlayer mediaPlayer, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.mediaPlayer = mediaPlayer;
    }

    // The user started dragging the slider.
    @Override
    public final void onStartTrackingTouch(Slider baseSlider) {
        switch (this.variant) {
            case 0:
                // The flag is cleared for the whole drag, from touch down to release.
                MusicOneFragment.setLoadable((MusicOneFragment) ((MusicLoadCallback) this.owner).host, false);
                return;
            case 1:
                MusicTwoFragment.setLoadable(((MusicTwoFragmentHolder) ((MusicLoadCallback) this.owner).host).fragment, false);
                return;
            default:
                SniffAudioFragment.setLoadable((SniffAudioFragment) this.owner, false);
                return;
        }
    }

    // The user released the slider: seek to the chosen position.
    @Override
    public final void onStopTrackingTouch(Slider baseSlider) {
        switch (this.variant) {
            case 0:
                // seekTo takes milliseconds, so the slider value is truncated to an int; for
                // example, 12345.6 seeks to 12345. The flag is set again only after the seek has
                // been requested.
                this.mediaPlayer.seekTo((int) baseSlider.getValue());
                MusicOneFragment.setLoadable((MusicOneFragment) ((MusicLoadCallback) this.owner).host, true);
                return;
            case 1:
                this.mediaPlayer.seekTo((int) baseSlider.getValue());
                MusicTwoFragment.setLoadable(((MusicTwoFragmentHolder) ((MusicLoadCallback) this.owner).host).fragment, true);
                return;
            default:
                this.mediaPlayer.seekTo((int) baseSlider.getValue());
                SniffAudioFragment.setLoadable((SniffAudioFragment) this.owner, true);
                return;
        }
    }
}
