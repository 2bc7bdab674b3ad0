/*
 * Plays sniffed audio in a bottom sheet, using one MediaPlayer kept for the fragment's life. A tap
 * stores the row and shows a new sheet. onDialogShow reads that row's url, labels the sheet, wires
 * the slider and play button, and prepares the player asynchronously. Once prepared, playback
 * starts and a half-second loop moves the slider; completion dismisses the sheet, and dismissal
 * resets the player and stops the loop.
 */
package com.app.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.main.DismissDispatcher;
import com.app.main.R;
import com.app.movie.activity.DialogShowListener;
import com.app.qqkd6.adapter.AudioSniffAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.app.utils.ConfigLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.HashMap;

/** The audio the web sniff tab found; a tap plays it in the player sheet. */
public class SniffAudioFragment extends SniffImageFragment {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DialogMusicPlayBinding sheet;
    /**
     * The row being played; it is set before the sheet is shown because onDialogShow reads it.
     */
    private HashMap<String, Object> playing;
    /**
     * While this is false the loop still runs but leaves the slider alone; setLoadable switches
     * it.
     */
    private boolean loadable = true;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The position is capped at valueTo so that the slider value never passes its range.
            if (loadable && mediaPlayer.isPlaying()) sheet.seekbar.setValue(Math.min(mediaPlayer.getCurrentPosition(), sheet.seekbar.getValueTo()));
            // Reposts itself every time; only the removeCallbacks in handleDismiss ends it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    BaseAdapter<HashMap<String, Object>> createAdapter() {
        BaseAdapter<HashMap<String, Object>> adapter = new AudioSniffAdapter(list);
        adapter.setOnItemClickListener((view, map, position) -> play(map));
        return adapter;
    }

    private void play(HashMap<String, Object> map) {
        playing = map;
        // A new binding is made for each tap and sheet points at it, so the loop always writes to
        // the newest sheet.
        sheet = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(sheet.getRoot());
        dialog.setOnShowListener(new DialogShowListener(this, dialog, sheet, 7));
        dialog.setOnDismissListener(new DismissDispatcher(5, this));
        dialog.show();
    }

    public static void onDialogShow(SniffAudioFragment f, BottomSheetDialog dialog, DialogMusicPlayBinding b, DialogInterface di) {
        FrameLayout frame = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(frame).setState(BottomSheetBehavior.STATE_EXPANDED);
        // The url is the row's entry under the key ConfigLoader.decodeE returns; a missing entry
        // becomes the text null.
        String url = String.valueOf(f.playing.get(ConfigLoader.decodeE("f24017625211")));
        // guessFileName takes the last path part, so a url ending in /song.mp3 is titled song.mp3.
        b.title.setText(android.webkit.URLUtil.guessFileName(url, null, null));
        b.subTitle.setText(url);
        b.seekbar.addOnSliderTouchListener(new SliderChangeListener(f, f.mediaPlayer, 2));
        b.button1.setOnClickListener(v -> { if (f.mediaPlayer.isPlaying()) f.mediaPlayer.pause(); else f.mediaPlayer.start(); });
        try {
            // Reset comes first because the shared player may still hold the previous source, and
            // setDataSource needs the idle state.
            f.mediaPlayer.reset();
            f.mediaPlayer.setDataSource(url);
            f.mediaPlayer.setOnPreparedListener(mp -> {
                // At least 1 because getDuration can report 0 or -1 for streams, and the slider
                // needs a non-empty range.
                b.seekbar.setValueTo(Math.max(1, mp.getDuration()));
                mp.start();
                f.handler.post(f.progress);
            });
            f.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(dialog, 2));
            f.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onAudioCompletion(BottomSheetDialog dialog, MediaPlayer mediaPlayer) {
        dialog.dismiss();
    }

    public static void handleDismiss(SniffAudioFragment f, DialogInterface dialog) {
        // Reset returns the shared player to idle so the next tap can set a new source;
        // removeCallbacks drops every pending run of the loop.
        f.mediaPlayer.reset();
        f.handler.removeCallbacks(f.progress);
    }

    public static void setLoadable(SniffAudioFragment f, boolean loadable) {
        f.loadable = loadable;
    }
}
