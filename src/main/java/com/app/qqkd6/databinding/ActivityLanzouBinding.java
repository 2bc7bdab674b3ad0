/*
 * Holds the views of the activity_lanzou layout: a LinearLayout root, a back ImageView, two
 * MaterialCardViews, a TabLayout and a ViewPager2. The holder is obtained either by inflating the
 * layout or by binding an existing tree. Both inflate overloads pass through bind, which checks
 * every child before the holder exists. Because of that, a holder is never built with some fields
 * missing.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLanzouBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to hand to the window or to a parent when the layout was
   * inflated without attaching.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final TabLayout tabs;
  @NonNull public final ViewPager2 viewpager;

  private ActivityLanzouBinding(LinearLayout rootView, ImageView back, MaterialCardView cardOne, MaterialCardView cardTwo, TabLayout tabs, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_lanzou, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzouBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView; the first null breaks out with id still naming that
    // view, so later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // All five lookups succeeded, so every field handed to the constructor is non-null; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityLanzouBinding((LinearLayout) rootView, back, cardOne, cardTwo, tabs, viewpager);
    }
    // The message is the resource name of the id that failed, which identifies which view the
    // layout lacks.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
