/*
 * TabLayoutMediator calls onConfigureTab once per pager page, and each call is handed on to
 * TwoFragment.callConfigureTab with the tab and its position.
 */
package com.app.fragment;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Names the app-library tab's page tabs. */
public final class ItemClickListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final TwoFragment fragment;

    public ItemClickListener(int kind, TwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        TwoFragment.callConfigureTab(fragment, tab, position);
    }
}
