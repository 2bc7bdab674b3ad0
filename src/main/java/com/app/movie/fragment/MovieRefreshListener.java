package com.app.movie.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import listener.DataHolder;
import listener.WallLoadListener;
import refresh.ResponseCallback;

public final class MovieRefreshListener implements DataHolder, WallLoadListener {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieRefreshListener(MovieFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding =binding;
    }

    @Override // listener.DataHolder
    public void onRefresh(ResponseCallback callback) {
        MovieFragment.runInitialRequest( fragment, binding,callback);
    }

    @Override // listener.WallLoadListener
    public void onLoadMore(ResponseCallback callback) {
        MovieFragment.runLoadMoreRequest(fragment, binding, callback);
    }
}
