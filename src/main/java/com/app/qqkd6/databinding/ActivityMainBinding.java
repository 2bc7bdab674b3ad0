/*
 * Inflates or binds the activity_main layout, whose ConstraintLayout root holds a
 * BottomNavigationView and a ViewPager2. inflate always delegates to bind. bind looks up the two
 * children by id and refuses to build the holder if either is missing. The exception it throws
 * names the missing id.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final BottomNavigationView navigation;
  @NonNull public final ViewPager2 viewpager;

  private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView navigation, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater hands back the layout root; the parent, if any, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // navigation is checked before viewpager, so if both are missing the navigation id is the one
    // reported.
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, navigation, viewpager);
    }
    // Reached only when a lookup returned null; the message is that id's resource name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
