/*
 * Keeps the row's adapter and entity and hands a long press on the row to DownAdapter.
 */
package com.app.qqkd6.adapter;

import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;

/** A long press on a download row asks before it deletes the task. */
public final class DownLongClickListener implements View.OnLongClickListener {
    public final DownAdapter adapter;
    public final AbsEntity entity;

    public DownLongClickListener(DownAdapter adapter, AbsEntity entity, int kind) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter's boolean goes straight back to the View framework as the consumed flag for
        // the long press.
        return DownAdapter.accessShowDeleteConfirmDialog(adapter, entity, view);
    }
}
