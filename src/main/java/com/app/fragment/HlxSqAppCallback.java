package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;

import listeners.DataHolder;
import listeners.WallLoadListener;
import results.ResponseCallback;

/**
 * Forwards refresh and load-more results to HlxSqAppFragment's static handlers, passing the
 * fragment and binding captured at construction.
 */
public final class HlxSqAppCallback implements DataHolder, WallLoadListener {

    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefreshSuccess(ResponseCallback responseCallback) {
        HlxSqAppFragment.refreshList(fragment, binding, responseCallback);
    }

    @Override
    public void onLoadMoreSuccess(ResponseCallback responseCallback) {
        HlxSqAppFragment.loadMore(fragment, binding, responseCallback);
    }
}
