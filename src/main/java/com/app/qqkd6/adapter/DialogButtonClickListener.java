/*
 * Bound to one button of the delete dialog for a single download entity. A click passes the
 * adapter, dialog, entity and view to DownAdapter's matching static helper.
 */
package com.app.qqkd6.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;

/** The delete dialog's buttons: 0 removes the task with its file, 1 removes it and keeps the file. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final DownAdapter adapter;
    public final AlertDialog dialog;
    public final AbsEntity entity;
    public final int index;

    public DialogButtonClickListener(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.entity = entity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 deletes the file; any other index, not just 1, keeps it.
        if (index == 0) DownAdapter.accessDismissAndCancelWithFile(adapter, dialog, entity, view);
        else DownAdapter.accessDismissAndCancelKeepFile(adapter, dialog, entity, view);
    }
}
