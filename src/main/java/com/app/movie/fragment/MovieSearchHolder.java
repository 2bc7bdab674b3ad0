/*
 * Loads the first page of a search. results pulls the row list out of the JSON answer, and
 * onSuccess stores it as the fragment's list and builds a fresh three-column staggered grid over
 * it. MovieSearchLoadMoreCallback reuses results and appends to that same list, so the adapter
 * built here must exist before any further page arrives.
 */
package com.app.movie.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.movie.adapter.MovieOneAdapter;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

/** First page of a source's search results, shown in a three-column grid; a click opens the details. */
public final class MovieSearchHolder extends ConfigLoader {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;

    public MovieSearchHolder(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /** The first list in the answer object. */
    static ArrayList<HashMap<String, Object>> results(Object body) {
        // Gson fills a HashMap, so when the answer holds several arrays the one found first
        // follows hash order, not the order in the text; with no array the result is empty.
        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson((String) body, new TypeToken<HashMap<String, Object>>() {}.getType());
        for (Object value : map.values()) {
            // Turning the value back into JSON and parsing it again makes each row a HashMap.
            if (value instanceof ArrayList) return GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(value), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        }
        return new ArrayList<>();
    }

    @Override
    public void onSuccess(Object body) {
        binding.srl.finishRefresh(true);
        MovieSearchFragment.setListmap(fragment, results(body));
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        MovieOneAdapter adapter = new MovieOneAdapter(MovieSearchFragment.getListmap(fragment));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(7, this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
