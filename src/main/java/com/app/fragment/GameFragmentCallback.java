package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;

import listeners.DataHolder;
import listeners.WallLoadListener;
import results.ResponseCallback;

/**
 * Forwards refresh and load-more results to GameFragment's static handlers, passing the fragment
 * and binding captured at construction.
 */
public final class GameFragmentCallback implements DataHolder, WallLoadListener {

    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public GameFragmentCallback(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefreshSuccess(ResponseCallback responseCallback) {
        GameFragment.refresh(fragment, binding, responseCallback);
    }

    @Override
    public void onLoadMoreSuccess(ResponseCallback responseCallback) {
        GameFragment.loadMore(fragment, binding, responseCallback);
    }
}
