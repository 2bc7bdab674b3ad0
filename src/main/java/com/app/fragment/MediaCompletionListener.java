/*
 * Closes a song's bottom sheet when its MediaPlayer finishes playing. For variants other than 0
 * and 1, it instead passes the dialog and player to SniffAudioFragment.onAudioCompletion.
 */
package com.app.fragment;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int variant;
    public final BottomSheetDialog dialog;

    public MediaCompletionListener(BottomSheetDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // MusicLoadCallback uses variant 0 for the first song sheet and 1 for the second. Both
        // only close their sheet.
        switch (this.variant) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                SniffAudioFragment.onAudioCompletion(this.dialog, mediaPlayer);
                return;
        }
    }
}
