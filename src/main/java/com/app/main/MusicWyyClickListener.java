/*
 * A single click handler class serves two buttons on MusicWyyActivity and chooses between back and
 * reload by the mode given at construction.
 */
package com.app.main;

import android.view.View;

public final class MusicWyyClickListener implements View.OnClickListener {

    public final MusicWyyActivity activity;
    /**
     * Set once in the constructor; only 0 selects the back action.
     */
    public final int mode;

    public MusicWyyClickListener(MusicWyyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes back. Every other value, not only 1, reloads the list.
        switch (this.mode) {
            case 0:
                MusicWyyActivity.onBackClick(this.activity, v);
                return;
            default:
                MusicWyyActivity.onReloadClick(this.activity, v);
                return;
        }
    }
}
