/*
 * Forwards a click on one of the dialog's buttons to RandomBeautiesActivity's matching handler,
 * chosen by type, and passes the dialog and the view along.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Buttons of the random-video config dialog: 0 downloads the video, 1 opens it in the browser, 2 copies its link. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final RandomBeautiesActivity activity;
    public final AlertDialog dialog;
    public final int type;

    public DialogButtonClickListener(RandomBeautiesActivity activity, AlertDialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> RandomBeautiesActivity.accessConfirmDownload(activity, dialog, view);
            case 1 -> RandomBeautiesActivity.accessOpenUrlInBrowser(activity, dialog, view);
            // Type 2, and any value other than 0 or 1, lands here and copies the link.
            default -> RandomBeautiesActivity.accessCopyUrlToClipboard(activity, dialog, view);
        }
    }
}
