package com.app.fragment;

import com.app.qqkd6.databinding.FragmentWallBinding;

import listeners.DataHolder;
import listeners.WallLoadListener;
import results.ResponseCallback;

/**
 * Routes page refresh and load events to WallFragment's static handlers, passing the fragment and
 * binding captured at construction.
 */
public final class WallPageCallback implements DataHolder, WallLoadListener {

  public final WallFragment fragment;
  public final FragmentWallBinding binding;
  
  public WallPageCallback (WallFragment fragment, FragmentWallBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }
  
  @Override
  public void onPageRefresh(ResponseCallback result) {
    WallFragment.refreshPage(fragment, binding, result);
  }

  @Override
  public void onPageLoad(ResponseCallback result) {
    WallFragment.loadPage(fragment, binding, result);
  }
}
