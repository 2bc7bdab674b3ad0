/*
 * Forwards the pull-to-refresh layout's refresh and load-more events to the wall fragment's static
 * loaders, passing along the fragment, its view binding and the layout that fired the event.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentWallBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * One instance can be registered as both the refresh and the load-more listener of the same
 * layout.
 */
public final class WallPageCallback implements OnRefreshListener, OnLoadMoreListener {

  public final WallFragment fragment;
  public final FragmentWallBinding binding;
  
  public WallPageCallback (WallFragment fragment, FragmentWallBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }
  
  @Override
  public void onRefresh(RefreshLayout result) {
    WallFragment.callRefreshData(fragment, binding, result);
  }

  @Override
  public void onLoadMore(RefreshLayout result) {
    WallFragment.callLoadMoreData(fragment, binding, result);
  }
}
