/*
 * Applies a failed load's result to an app-list binding; kind 0 ends load more, and any other kind
 * ends refresh and puts the layout view in place of the list.
 */
package com.app.fragment;

import android.view.View;

import com.app.qqkd6.databinding.FragmentAppListBinding;

/** An app-list page's failed load, on the main thread: kind 0 ends load more, any other kind shows the error layout. */
public final class AppListUiRunnable implements Runnable {
    public final FragmentAppListBinding binding;
    public final int kind;

    public AppListUiRunnable(FragmentAppListBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                binding.srl.finishLoadMore(false);
                return;
            default:
                binding.srl.finishRefresh(false);
                binding.layout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the list's space in the layout while the other
                // view shows.
                binding.rv.setVisibility(View.INVISIBLE);
        }
    }
}
