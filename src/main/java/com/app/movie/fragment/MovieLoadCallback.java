/*
 * Handles the response to a first-page request. It ends the refresh spinner, parses the JSON body
 * into a map, pulls one entry out as a list of item maps and stores it as the fragment's listmap.
 * It then animates the change and installs a fresh three-column staggered grid with a
 * MovieItemAdapter over that list. A failure only ends the refresh in a failed state and leaves
 * the old list on screen.
 */
package com.app.movie.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.adapter.MovieItemAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class MovieLoadCallback extends ConfigLoader {
    public  final MovieFragment fragment;
    public  final FragmentMovieBinding binding;

    public MovieLoadCallback(MovieFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
public final void onSuccess(Object response) {
        String json = (String) response;
        FragmentMovieBinding binding = this.binding;
        // The refresh is marked finished before parsing, so the spinner stops even when the body
        // is not valid JSON.
        binding.srl.finishRefresh(true);
        MovieFragment fragment = this.fragment;
        try {
            HashMap map = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The chosen entry is serialized back to JSON and parsed again with a typed token,
            // which turns Gson's untyped value into an ArrayList of String-keyed maps.
            MovieFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            // Starting the transition before the layout manager and adapter are swapped lets
            // AutoTransition animate the grid change.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            BaseAdapter<HashMap<String, Object>> adapter = new MovieItemAdapter( MovieFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(6, this));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
    /** Decodes a hex-encoded, XOR-chained string. */
    public static String stringDecrypt(String txt) {
        try {
            int length = txt.length() / 2;
            char[] chars = txt.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                final int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(
                        chars[pos + 1]));
            }
            final byte key = (byte) 104;
            // Uses the same chaining as the decoder in MovieFragment, but with a fixed key and
            // first-byte mask instead of values derived from a seed.
            byte prev = (byte) (bytes[0] ^ 0xb);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev ^= bytes[i] ^ key;
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public final void onFailure(Exception exc) {
        // Passing false shows the refresh as failed. The offset was already reset to 0, so nothing
        // needs undoing.
        this.binding.srl.finishRefresh(false);
    }
}
