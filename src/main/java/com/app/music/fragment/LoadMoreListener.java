/*
 * One class serves two roles. onLoadMore always treats owner as a MusicListFragment and arg as the
 * query. onItemClick always treats owner as a PlayListAllLoadCallback and arg as a
 * MovieButtonAdapter. Neither method checks kind, so owner and arg must have the types of the role
 * in use.
 */
package com.app.music.fragment;

import android.view.View;

import com.app.movie.adapter.MovieButtonAdapter;
import com.app.qqkd6.base.BaseConsumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Kind 0: the song search's load more (owner a MusicListFragment, arg the query). Kind 1: a playlist tag tap (owner a PlayListAllLoadCallback, arg its button adapter) selects the tag and its page. */
public final class LoadMoreListener implements OnLoadMoreListener, BaseConsumer {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public LoadMoreListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MusicListFragment.runSearchSongPage((MusicListFragment) owner, (String) arg, refreshLayout);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        ((MovieButtonAdapter) arg).setSelection(position);
        ((PlayListAllLoadCallback) owner).playListAllFragment.binding.viewPager.setCurrentItem(position);
    }
}
