/*
 * Only kind 0 does anything, passing the view to MovieHotAdapter.onClick; a click with any other
 * kind, kind 5 included, does nothing in this listener.
 */
package com.app.movie.adapter;

import android.view.View;

/** Click on a bar or row button: kind 0 the hot rows' "more" button; kind 5 the game list's error bar, whose action only closes the bar. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) MovieHotAdapter.onClick(view);
    }
}
