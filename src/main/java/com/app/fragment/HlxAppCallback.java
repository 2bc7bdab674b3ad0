/*
 * Connects the pull-to-refresh layout to HlxAppFragment: a pull-down calls HlxAppFragment.refresh
 * and a pull-up calls HlxAppFragment.loadMore, each given the fragment, its view binding and the
 * layout that raised the event.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class HlxAppCallback implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Both fields are set once in the constructor and passed unchanged to every forwarded call, so
     * one instance serves one fragment and binding pair.
     */
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout responseCallback) {
        HlxAppFragment.refresh(fragment, binding, responseCallback);
    }

    @Override
    public void onLoadMore(RefreshLayout responseCallback) {
        HlxAppFragment.loadMore(fragment, binding, responseCallback);
    }
}
