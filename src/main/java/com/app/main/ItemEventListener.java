/*
 * Adapts list item clicks to AppDetailsActivity handlers. Code 0 goes to openItemLink and any
 * other code to openDetailItem, and each receives the clicked view, the item cast to HashMap and
 * its position.
 */
package com.app.main;

import android.view.View;

import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

public final class ItemEventListener implements BaseConsumer {
    public final AppDetailsActivity activity;
    public final int type;

    public ItemEventListener(AppDetailsActivity appDetailsActivity, int type) {
        this.type = type;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        switch (this.type) {
            case 0:
                AppDetailsActivity.openItemLink(this.activity, view, (HashMap) obj, i);
                break;
            default:
                AppDetailsActivity.openDetailItem(this.activity, view, (HashMap) obj, i);
                break;
        }
    }
}
