/*
 * Forwards a dialog button click to a static NewsActivity handler chosen by the fixed mode. Each
 * handler gets the activity, the dialog and the clicked view, so it can act on the dialog too.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 对话框按钮点击监听器
 */
public final class NewsDialogClickListener implements View.OnClickListener {

    public final int mode;

    public NewsDialogClickListener(NewsActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final NewsActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                NewsActivity.startDownload(activity, dialog, v);
                break;
            case 1:
                NewsActivity.openLink(activity, dialog, v);
                break;
            // Any mode other than 0 and 1 copies to the clipboard.
            default:
                NewsActivity.copyToClipboard(activity, dialog, v);
                break;
        }
    }
}
