/*
 * One object serves as both the refresh listener and the load-more listener. Each event goes to
 * VxatAppFragment.callRefreshData or callLoadMoreData, with the fragment, its binding and the
 * layout that fired.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Routes VxatAppFragment's refresh and load more to its static handlers. */
public final class VxatAppListener implements OnRefreshListener, OnLoadMoreListener {
    public final VxatAppFragment fragment;
    public final FragmentVxatAppBinding binding;

    public VxatAppListener(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        VxatAppFragment.callRefreshData(fragment, binding, layout);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        VxatAppFragment.callLoadMoreData(fragment, binding, layout);
    }
}
