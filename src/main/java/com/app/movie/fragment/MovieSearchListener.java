package com.app.movie.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import listener.DataHolder;
import listener.WallLoadListener;
import refresh.ResponseCallback;

public final class MovieSearchListener implements DataHolder,WallLoadListener {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieSearchListener(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(ResponseCallback callback) {
        MovieSearchFragment.runInitialRequest(fragment, binding, callback);
    }
    @Override // WallLoadListener
    public void onLoadMore(ResponseCallback callback) {
        MovieSearchFragment.runLoadMoreRequest(fragment, binding, callback);
    }
}
