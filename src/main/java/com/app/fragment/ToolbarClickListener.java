/*
 * Click handler shared by two cards: mode 0 calls TwoFragment.callOpenSearchActivity, and any
 * other mode calls callOpenDownActivity, both with the clicked view.
 */
package com.app.fragment;

import android.view.View;

/** The app-library tab's cards: mode 0 the search card opens app search, mode 1 the icon card the downloads. */
public final class ToolbarClickListener implements View.OnClickListener {
    public final TwoFragment fragment;
    public final int mode;

    public ToolbarClickListener(TwoFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) TwoFragment.callOpenSearchActivity(fragment, view);
        else TwoFragment.callOpenDownActivity(fragment, view);
    }
}
