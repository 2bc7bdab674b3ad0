/*
 * Handles a later search page. The parsed rows are kept as the fragment's latest page and appended
 * to its list, and only the new range is announced to the adapter that the first page set up.
 */
package com.app.movie.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;

import java.util.ArrayList;

/** A further page of search results, appended to the grid. */
public final class MovieSearchLoadMoreCallback extends ConfigLoader {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieSearchLoadMoreCallback(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object body) {
        binding.srl.finishLoadMore(true);
        ArrayList more = MovieSearchHolder.results(body);
        MovieSearchFragment.setMorelistmap(fragment, more);
        MovieSearchFragment.getListmap(fragment).addAll(more);
        // The start is the list size before the append: with 20 rows and 10 new ones, the range
        // covers positions 20 to 29.
        binding.rv.getAdapter().notifyItemRangeInserted(MovieSearchFragment.getListmap(fragment).size() - more.size(), more.size());
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // On failure the list stays as it was, and ye is lowered by one.
        MovieSearchFragment.setYe(fragment, MovieSearchFragment.getYe(fragment) - 1);
    }
}
