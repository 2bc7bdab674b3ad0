/*
 * Connects the refresh layout's two gestures to MovieFragment, passing the binding captured at
 * construction. A pull-to-refresh runs the first-page request and a load-more runs the next-page
 * request. The one class serves both roles, and onInitView registers a separate instance for each.
 */
package com.app.movie.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MovieRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieRefreshListener(MovieFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding =binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MovieFragment.runInitialRequest( fragment, binding,refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MovieFragment.runLoadMoreRequest(fragment, binding, refreshLayout);
    }
}
