/*
 * Handles the reply to one load-more request. The footer is closed first, then the reply is parsed
 * and appended to the fragment's list, and the adapter is told only about the new range. A failure
 * closes the footer as failed and winds the fragment's offset back.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

/** HlxSqAppFragment's next page: appended to its list like HlxAppLoadMoreCallback does. */
public final class HlxSqAppLoadMoreCallback extends ConfigLoader {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppLoadMoreCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // Subtracts 20 from the fragment's offset, so an offset of 60 becomes 40; the success path
        // never touches the offset.
        HlxSqAppFragment.setOffset(fragment, HlxSqAppFragment.getOffset(fragment) - 20);
    }

    @Override
    public void onSuccess(Object body) {
        // The footer is closed before parsing, so an unreadable reply still ends the spinner;
        // parse errors are only logged.
        binding.srl.finishLoadMore(true);
        try {
            HashMap<String, Object> dataMap = new Gson().fromJson((String) body, new HlxSqAppFragment.MapTypeToken().getType());
            // The page sits under one key of the top-level object; its value is turned back into
            // JSON and read again as a list. A missing key yields null, which makes addAll throw,
            // and the catch leaves the list unchanged.
            HlxSqAppFragment.setMorelistmap(fragment, new Gson().fromJson(new Gson().toJson(dataMap.get(HlxAppLoadMoreCallback.decodeKey())), new HlxSqAppFragment.ListTypeToken().getType()));
            HlxSqAppFragment.getListmap(fragment).addAll(HlxSqAppFragment.getMorelistmap(fragment));
            // The range starts at the old size: 20 rows plus a page of 20 gives
            // notifyItemRangeInserted(20, 20).
            binding.rv.getAdapter().notifyItemRangeInserted(HlxSqAppFragment.getListmap(fragment).size() - HlxSqAppFragment.getMorelistmap(fragment).size(), HlxSqAppFragment.getMorelistmap(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
