/*
 * A click listener for the buttons of a movie's action dialog. It holds the activity, the dialog,
 * the entry's data map and a fixed index, and passes them to one of two activity methods when the
 * button is tapped.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so any other value, such as the 1 given to the neutral button, selects the
     * copy path.
     */
    public final int index;

    public final MovieDetailsActivity activity;

    public final AlertDialog dialog;

    /**
     * This is the same map the dialog was built for, passed through without being read here.
     */
    public final HashMap map;

    public DialogButtonClickListener(MovieDetailsActivity activity, AlertDialog dialog, HashMap map, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
    }

    // Index 0 opens the player, any other index copies the link.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0 -> {
                this.activity.openPlayer(this.dialog, this.map, view);
            }
            default -> {
                this.activity.copyLink(this.dialog, this.map, view);
            }
        }
    }
}
