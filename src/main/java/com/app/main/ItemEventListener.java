package com.app.main;

import android.view.View;

import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

/**
 * Type 0 opens the item link and any other type opens the detail item. The event object must be a
 * HashMap or the cast fails.
 */
public final class ItemEventListener implements BaseConsumer {
    public final AppDetailsActivity activity;
    public final int type;

    public ItemEventListener(AppDetailsActivity appDetailsActivity, int i) {
        this.type = i;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        int i2 = this.type;
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (i2) {
            case 0:
                AppDetailsActivity.openItemLink(appDetailsActivity, view, (HashMap) obj, i);
                break;
            default:
                AppDetailsActivity.openDetailItem(appDetailsActivity, view, (HashMap) obj, i);
                break;
        }
    }
}
