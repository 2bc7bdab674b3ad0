/*
 * Sends the refresh layout's pull-to-refresh to MovieSearchFragment's first-page search and its
 * load-more to the next-page search, passing along the fragment and binding given at construction.
 * It has the same shape as MovieRefreshListener but targets the search fragment.
 */
package com.app.movie.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MovieSearchListener implements OnRefreshListener,OnLoadMoreListener {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieSearchListener(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MovieSearchFragment.runInitialRequest(fragment, binding, refreshLayout);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MovieSearchFragment.runLoadMoreRequest(fragment, binding, refreshLayout);
    }
}
