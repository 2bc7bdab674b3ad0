/*
 * Connects the pull-to-refresh layout to GameFragment: a pull-down calls GameFragment.refresh and
 * a pull-up calls GameFragment.loadMore, each given the fragment, its view binding and the layout
 * that raised the event.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class GameFragmentCallback implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Both fields are set once in the constructor and passed unchanged to every forwarded call, so
     * one instance serves one fragment and binding pair.
     */
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public GameFragmentCallback(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout responseCallback) {
        GameFragment.refresh(fragment, binding, responseCallback);
    }

    @Override
    public void onLoadMore(RefreshLayout responseCallback) {
        GameFragment.loadMore(fragment, binding, responseCallback);
    }
}
