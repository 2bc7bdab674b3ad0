/*
 * Handles the reply to a songs load more. The body, a JSON array of objects, is kept as the
 * fragment's last page, appended to its list and announced to the adapter as an inserted range. A
 * failure closes the footer and takes the page index back by one.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/** Appends the next page of the songs to the list. */
public final class MusicTwoFragmentMoreHolder extends ConfigLoader {
    public final MusicTwoFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public MusicTwoFragmentMoreHolder(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object responseBody) {
        binding.srl.finishLoadMore(true);
        try {
            MusicTwoFragment.setMorelistmap(fragment, new Gson().fromJson((String) responseBody, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            MusicTwoFragment.getListmap(fragment).addAll(MusicTwoFragment.getMorelistmap(fragment));
            // The range starts at the old size: 30 rows plus 10 new gives (30, 10). If there is no
            // adapter, requireNonNull throws, and the catch below takes it.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(MusicTwoFragment.getListmap(fragment).size() - MusicTwoFragment.getMorelistmap(fragment).size(), MusicTwoFragment.getMorelistmap(fragment).size());
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // A page index of 3 becomes 2 here; only the failure path changes it.
        fragment.pageIndex--;
    }
}
