package com.app.movie.adapter;

import android.view.View;

/** The hot rows' "more" button. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;

    public ButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        MovieHotAdapter.onClick(view);
    }
}
