/*
 * Routes a click on one of three controls to a ShortVideoActivity handler, chosen by the action
 * fixed at construction.
 */
package com.app.main;

import android.view.View;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final int action;
    public final ShortVideoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackClicked(view);
                return;
            case 1:
                this.activity.onSearchClicked(view);
                return;
            // Any action other than 0 or 1 falls here, so an out-of-range value still runs the
            // paste handler.
            default:
                this.activity.onPasteClicked(view);
                return;
        }
    }

    public ShortVideoClickListener(ShortVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
