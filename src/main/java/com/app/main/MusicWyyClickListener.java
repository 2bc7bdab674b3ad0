package com.app.main;

import android.view.View;

public final class MusicWyyClickListener implements View.OnClickListener {

    public final MusicWyyActivity activity;
    public final int mode;

    public MusicWyyClickListener(MusicWyyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes to the primary handler. Every other value, not only 1, goes to the secondary
        // handler.
        switch (this.mode) {
            case 0:
                MusicWyyActivity.onPrimaryClick(this.activity, v);
                return;
            default:
                MusicWyyActivity.onSecondaryClick(this.activity, v);
                return;
        }
    }
}
