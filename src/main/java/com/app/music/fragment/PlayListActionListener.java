package com.app.music.fragment;

import com.app.qqkd6.databinding.FragmentPlaylistBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 播放列表加载动作的适配器类。
 * <p>
 * 该类同时实现了 {@link OnRefreshListener} 和 {@link OnLoadMoreListener} 接口，
 * 将刷新和加载更多的具体操作委托给 {@link PlayListFragment} 中对应的方法。
 */
public final class PlayListActionListener implements OnRefreshListener, OnLoadMoreListener {
    /**
     * 持有对外部 {@link PlayListFragment} 类的引用。
     * 用于调用外部类中定义的刷新和加载更多的方法。
     */
    public final PlayListFragment playListFragment;

    /**
     * The same binding is handed to both static handlers, so their callbacks update this
     * fragment's views.
     */
    public final FragmentPlaylistBinding binding;

    /**
     * 构造函数。
     *
     * @param fragment    调用此适配器的 {@link PlayListFragment} 实例。
     * @param binding 负责处理UI布局的Binding对象，用于支持刷新和加载操作。
     */
    public PlayListActionListener(PlayListFragment fragment, FragmentPlaylistBinding binding) {
        this.playListFragment = fragment;
        this.binding = binding;
    }

    /**
     * 转交给 {@link PlayListFragment#runRefresh} 静态方法处理。
     *
     * @param refreshLayout 回调传入的对象。
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PlayListFragment.runRefresh(playListFragment, binding, refreshLayout);
    }

    /**
     * 转交给 {@link PlayListFragment#runLoadMore} 静态方法处理。
     *
     * @param refreshLayout 回调传入的对象。
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        PlayListFragment.runLoadMore(playListFragment, binding, refreshLayout);
    }
}
