/*
 * Runnable that calls OneFragment.loadAppList with the fragment and binding captured at
 * construction; the thread it runs on is chosen by whoever runs it.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentOneBinding;

/** Loads the home tab's latest-apps list off the main thread. */
public final class LoadTask implements Runnable {
    public final OneFragment fragment;
    public final FragmentOneBinding binding;

    public LoadTask(int kind, OneFragment fragment, FragmentOneBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void run() {
        OneFragment.loadAppList(fragment, binding);
    }
}
