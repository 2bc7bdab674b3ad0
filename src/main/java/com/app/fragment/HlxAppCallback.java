package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;

import listeners.DataHolder;
import listeners.WallLoadListener;
import results.ResponseCallback;

/**
 * Forwards refresh and load-more results to HlxAppFragment's static handlers, passing the fragment
 * and binding captured at construction.
 */
public final class HlxAppCallback implements DataHolder, WallLoadListener {

    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefreshSuccess(ResponseCallback responseCallback) {
        HlxAppFragment.refresh(fragment, binding, responseCallback);
    }

    @Override
    public void onLoadMoreSuccess(ResponseCallback responseCallback) {
        HlxAppFragment.loadMore(fragment, binding, responseCallback);
    }
}
