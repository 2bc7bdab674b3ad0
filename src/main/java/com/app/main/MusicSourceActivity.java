/*
 * Shared base of the three song list screens. play opens a bottom sheet for one song, points the
 * single MediaPlayer at its url and prepares it asynchronously. MediaPreparedListener then starts
 * the song and posts runnable, which moves the sheet's slider every second until stop removes it.
 * kind is passed to the dismiss, prepared and button listeners.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;

/** A music source screen (kind 0 Kg, 1 Qq, 2 Wyy): its list plays a tapped song in a player sheet. */
public abstract class MusicSourceActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    public final int kind;
    /**
     * One player per screen, reused for every song.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Slider seekBar;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Updates only while the song is playing, so a paused song leaves the slider still;
            // the runnable keeps rescheduling itself either way.
            if (mediaPlayer.isPlaying()) seekBar.setValue(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    MusicSourceActivity(int kind) {
        this.kind = kind;
    }

    public void play(String url, String pic, String name, String singer, String lrc) {
        DialogMusicPlayBinding sheet = DialogMusicPlayBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(sheet.getRoot());
        dialog.setOnDismissListener(new DismissDispatcher(kind, this));
        dialog.show();
        sheet.title.setText(name);
        sheet.subTitle.setText(singer);
        seekBar = sheet.seekbar;
        try {
            // reset returns the player to its idle state, which setDataSource needs after an
            // earlier song.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(kind, this));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Button codes are kind + 3: 3, 4 and 5 for Kg, Qq and Wyy.
        sheet.button1.setOnClickListener(new ActionClickListener(kind + 3, this, mediaPlayer));
    }

    // The sheet closed: the song stops and the slider is no longer moved.
    void stop() {
        mediaPlayer.reset();
        handler.removeCallbacks(runnable);
    }

    static void toggle(MediaPlayer player) {
        if (player.isPlaying()) player.pause();
        else player.start();
    }
}
