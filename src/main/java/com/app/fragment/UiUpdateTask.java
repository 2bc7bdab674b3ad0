/*
 * Runnable that, when run, passes the captured fragment, binding, data, names and index to
 * OneFragment.refreshAppList.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentOneBinding;

import java.util.ArrayList;
import java.util.List;

/** Shows the merged latest-apps list on the main thread. */
public final class UiUpdateTask implements Runnable {
    public final OneFragment fragment;
    public final FragmentOneBinding binding;
    public final ArrayList data;
    public final List names;
    public final int index;

    public UiUpdateTask(OneFragment fragment, FragmentOneBinding binding, ArrayList data, List names, int index, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.data = data;
        this.names = names;
        this.index = index;
    }

    @Override
    public void run() {
        OneFragment.refreshAppList(fragment, binding, data, names, index);
    }
}
