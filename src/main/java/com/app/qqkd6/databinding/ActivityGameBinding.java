/*
 * Binds the activity_game layout: a collapsing toolbar area with a toolbar, a tab bar and a
 * ViewPager2, under a CoordinatorLayout root. bind finds the four views by id and returns them as
 * final fields. The one-argument inflate works without a parent, which is the form BaseActivity
 * calls.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final CollapsingToolbarLayout ctl;
  @NonNull public final TabLayout tab;
  @NonNull public final MaterialToolbar toolbar;
  /**
   * Only the pager reference is held; no adapter and no link to tab are set here.
   */
  @NonNull public final ViewPager2 viewpager;

  private ActivityGameBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, TabLayout tab, MaterialToolbar toolbar, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // ctl is tried first, so a layout lacking both ctl and toolbar reports ctl.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityGameBinding((CoordinatorLayout) rootView, ctl, tab, toolbar, viewpager);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
