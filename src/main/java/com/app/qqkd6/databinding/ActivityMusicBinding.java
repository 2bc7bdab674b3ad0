/*
 * Binds the activity_music layout: a CoordinatorLayout root with a TabLayout and two ViewPager2
 * children. Inflation and binding both go through bind. bind checks every child and throws with
 * the id's resource name if any is absent. As a result, a holder always has all three references
 * set.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  /**
   * Both pagers share the ViewPager2 type; sheetViewpager comes from R.id.sheet_viewpager and
   * viewPager from R.id.view_pager.
   */
  @NonNull public final ViewPager2 sheetViewpager;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  private ActivityMusicBinding(CoordinatorLayout rootView, ViewPager2 sheetViewpager, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.sheetViewpager = sheetViewpager;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false so the inflater returns the layout root; adding it to the parent is
    // done below.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.sheet_viewpager;
      ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sheetViewpager == null) break missingId;
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.view_pager;
      // Because both pagers have the same type, mixing up these two ids would bind each field to
      // the other pager with no error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, sheetViewpager, tabLayout, viewPager);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
