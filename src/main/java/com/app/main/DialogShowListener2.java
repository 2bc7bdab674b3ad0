/*
 * Routes a shown dialog to the activity code that binds its buttons, chosen by a fixed mode; the
 * handler gets the activity, the dialog and the shown interface.
 */
package com.app.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.qqkd6.base.BaseActivity;

/**
 * 对话框显示监听器
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final int mode;

    public DialogShowListener2(BaseActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final BaseActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The activity is cast to the mode's class: mode 0 needs a NewsActivity and any other mode
        // a RandomBeautiesActivity, or the cast fails.
        switch (mode) {
            case 0:
                NewsActivity.bindDialogButtons((NewsActivity) activity, dialog, dialogInterface);
                break;
            default:
                RandomBeautiesActivity.accessBindDialogButtons((RandomBeautiesActivity) activity, dialog, dialogInterface);
                break;
        }
    }
}
