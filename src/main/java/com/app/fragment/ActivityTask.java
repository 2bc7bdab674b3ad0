/*
 * Item-click listener for an alias picker list that carries the fragment and dialog, so
 * FourFragment's static handler receives them with every tap.
 */
package com.app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

/** A tap in the launcher-icon picker: closes it and enables the chosen alias. */
public final class ActivityTask implements BaseConsumer<HashMap<String, Object>> {
    public final FourFragment fragment;
    public final AlertDialog dialog;

    public ActivityTask(FourFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, HashMap<String, Object> item, int position) {
        // Passes view, item and position through unchanged and adds the stored fragment and
        // dialog.
        FourFragment.onAliasSelected(fragment, dialog, view, item, position);
    }
}
