/*
 * Handles a refresh reply for HlxSqAppFragment. The header is closed, and the list under the key
 * from HlxAppRefreshCallback.decodeKey() is pulled out of the top-level object and becomes the
 * fragment's list. The RecyclerView then gets a new layout manager and adapter, with the change
 * animated. Parse errors are logged and leave the old rows on screen.
 */
package com.app.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.HlxSqAppAdapter;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

/** HlxSqAppFragment's first page: the same list reply as HlxAppRefreshCallback reads, shown in HlxSqAppAdapter. */
public final class RefreshCallback extends ConfigLoader {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public RefreshCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }

    @Override
    public void onSuccess(Object body) {
        binding.srl.finishRefresh(true);
        try {
            HashMap<String, Object> dataMap = new Gson().fromJson((String) body, new HlxSqAppFragment.MapTypeToken().getType());
            // The value is serialised back to JSON and read again as a list; a missing key gives
            // null here.
            HlxSqAppFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(dataMap.get(HlxAppRefreshCallback.decodeKey())), new HlxSqAppFragment.ListTypeToken().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // The layout manager uses the fragment's context and is replaced on every refresh,
            // along with the adapter.
            binding.rv.setLayoutManager(new LinearLayoutManager(fragment.context));
            binding.rv.setAdapter(new HlxSqAppAdapter(HlxSqAppFragment.getListmap(fragment)));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
