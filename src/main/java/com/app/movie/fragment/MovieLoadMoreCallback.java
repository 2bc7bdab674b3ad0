/*
 * Handles the response to a load-more request. It parses the next page, appends it to the
 * fragment's listmap and tells the existing adapter which range was inserted. It relies on an
 * adapter having been set on the RecyclerView; with none, the NullPointerException is caught and
 * only logged. On failure it ends the load-more as failed and steps the offset back with pageBack.
 */
package com.app.movie.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final  class MovieLoadMoreCallback extends ConfigLoader {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;
    public MovieLoadMoreCallback(MovieFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object response) {
        String json = (String) response;
        FragmentMovieBinding binding = this.binding;
        // finishLoadMore is called on the binding's root view, so that root is the refresh layout
        // itself.
        binding.getRoot().finishLoadMore(true);
        MovieFragment fragment = this.fragment;
        try {
            // The clear only shows when parsing then fails, because setMorelistmap replaces the
            // list object on success.
            MovieFragment.getMorelistmap(fragment).clear();
            HashMap map = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
            MovieFragment.setMorelistmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(stringDecrypt())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            MovieFragment.getListmap(fragment).addAll(MovieFragment.getMorelistmap(fragment));
            RecyclerView.Adapter adapter = binding.rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The inserted range starts at the old size. For example, with 30 items loaded and a
            // page of 30 added, the start is 60 - 30 = 30 and the count is 30.
            adapter.notifyItemRangeInserted(MovieFragment.getListmap(fragment).size() - MovieFragment.getMorelistmap(fragment).size(), MovieFragment.getMorelistmap(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
    /** Decodes a hex-encoded, XOR-chained string. */
    public static String stringDecrypt() {
        try {
            final char[] chars = "".toCharArray();
            // Unlike the other decoders, the output length is fixed at 8 bytes, read from 16 hex
            // characters.
            final byte[] bytes = new byte[8];
            for (int i = 0; i < 8; i++) {
                final int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(
                        chars[pos + 1]));
            }
            final byte key = (byte) 111;
            byte prev = (byte) (bytes[0] ^ 0x6a);
            bytes[0] = prev;
            for (int i = 1; i < 8; i++) {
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
        this.binding.getRoot().finishLoadMore(false);
        // Undoes the 30 added in loadMoreRequest, so the next load-more requests the same offset
        // again.
        MovieFragment.pageBack(this.fragment);
    }

}
