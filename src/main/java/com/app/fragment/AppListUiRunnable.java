package com.app.fragment;

import com.app.qqkd6.databinding.FragmentAppListBinding;

/** Ends a source list's refresh on the main thread when its page could not be had (kind 2). */
public final class AppListUiRunnable implements Runnable {
    public final FragmentAppListBinding binding;
    public final int kind;

    public AppListUiRunnable(FragmentAppListBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        binding.srl.finishRefresh(false);
    }
}
