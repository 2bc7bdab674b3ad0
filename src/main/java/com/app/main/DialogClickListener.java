/*
 * Forwards a click in a dialog to one of three static AppDetailsActivity handlers chosen by a type
 * code. Each handler receives the activity and the dialog captured at construction along with the
 * clicked view.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final AppDetailsActivity activity;
    public final AlertDialog dialog;
    public final int type;

    public DialogClickListener(AppDetailsActivity appDetailsActivity, AlertDialog alertDialog, int type) {
        this.type = type;
        this.activity = appDetailsActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 falls to fetchLinkWithPermission.
        switch (this.type) {
            case 0:
                AppDetailsActivity.copyToClipboard(this.activity, this.dialog, view);
                break;
            case 1:
                AppDetailsActivity.openExtraUri(this.activity, this.dialog, view);
                break;
            default:
                AppDetailsActivity.fetchLinkWithPermission(this.activity, this.dialog, view);
                break;
        }
    }
}
