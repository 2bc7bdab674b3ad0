/*
 * Inflates activity_movie with no parent and holds its LinearLayout root plus a MaterialToolbar,
 * RecyclerView, TabLayout and ViewPager2. The constructor finds all four with findViewById on the
 * root.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMovieBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final RecyclerView hot;
  @NonNull public final TabLayout tab;
  @NonNull public final ViewPager2 viewPager;

  /**
   * Each field takes whatever findViewById returns for its id; the cast throws ClassCastException
   * if the inflated root is not a LinearLayout.
   */
  private ActivityMovieBinding(View root) {
    this.rootView = (LinearLayout) root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.hot = root.findViewById(R.id.hot);
    this.tab = root.findViewById(R.id.tab);
    this.viewPager = root.findViewById(R.id.viewPager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // No overload accepts a parent, so the root has no container layout parameters and is never
    // attached here; the caller places getRoot() itself.
    return new ActivityMovieBinding(inflater.inflate(R.layout.activity_movie, null, false));
  }
}
