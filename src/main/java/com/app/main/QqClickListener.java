/*
 * Routes a view click to one of two static MusicQqActivity handlers, passing the stored activity
 * and the clicked view; the index given at construction fixes which one.
 */
package com.app.main;

import android.view.View;

/**
 * Index 0 goes to onBackClick; every other index goes to onReloadClick.
 */
public final class QqClickListener implements View.OnClickListener {
    public final int index; public final MusicQqActivity activity;
    public QqClickListener(MusicQqActivity activity, int index) { this.index = index; this.activity = activity; }
    @Override
    public final void onClick(View v) {
        switch (index) { case 0: MusicQqActivity.onBackClick(activity, v); break; default: MusicQqActivity.onReloadClick(activity, v); break; }
    }
}
