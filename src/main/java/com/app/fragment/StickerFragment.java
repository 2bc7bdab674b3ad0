/*
 * Shows stickers in a three-column staggered grid. Refresh asks for page 1 and replaces the rows;
 * load more asks for the page after the last one that loaded and appends it. One anonymous loader
 * handles both, so it closes the header and footer together, and lazyLoad starts the first refresh
 * through autoRefresh.
 */
package com.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.qqkd6.adapter.StickerAdapter;
import com.app.qqkd6.databinding.FragmentWallBinding;
import com.app.qqkd6.base.BaseFragment;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/** The wallpaper search's sticker tab: pages of stickers for the query in StickerAdapter. */
public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    // Pages are asked as API + query + page.
    static final String API = "";
    /**
     * Joined into the request as text, so a null keyword becomes null in the request.
     */
    private final String keyword;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The last page that loaded; it changes only on success, so a failed load more asks for the
     * same page again.
     */
    private int page = 1;
    public StickerFragment() {
        this(null);
    }

    public StickerFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.setAdapter(new StickerAdapter(listmap));
        binding.srl.setOnRefreshListener(l -> load(1));
        // With page 2 loaded this asks for 3, and page becomes 3 only if that reply parses.
        binding.srl.setOnLoadMoreListener(l -> load(page + 1));
    }

    private void load(int next) {
        HttpRequest.get(API + keyword + next, null, null).enqueue(new ConfigLoader(1) {
            @Override
            public void onSuccess(Object body) {
                binding.srl.finishRefresh(true);
                binding.srl.finishLoadMore(true);
                try {
                    ArrayList<HashMap<String, Object>> rows = new Gson().fromJson((String) body, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // Only page 1 clears the rows, so a refresh replaces them instead of
                    // appending.
                    if (next == 1) listmap.clear();
                    listmap.addAll(rows);
                    page = next;
                    // Notifies the whole set because a refresh may have cleared rows.
                    binding.rv.getAdapter().notifyDataSetChanged();
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
