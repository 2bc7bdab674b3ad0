/*
 * Forwards a view click to a static QqBindingActivity handler chosen by the fixed mode, passing
 * the activity and the clicked view.
 */
package com.app.main;

import android.view.View;

/**
 * 按钮点击监听器
 */
public final class QqBindingClickListener implements View.OnClickListener {

    public final int mode;

    public QqBindingClickListener(QqBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final QqBindingActivity activity;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                QqBindingActivity.onBackClicked(activity, v);
                break;
            case 1:
                QqBindingActivity.onBindClicked(activity, v);
                break;
            // Mode 0 goes back, mode 1 binds and every other value unbinds.
            default:
                QqBindingActivity.onUnbindClicked(activity, v);
                break;
        }
    }
}
