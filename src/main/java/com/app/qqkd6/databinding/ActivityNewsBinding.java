/*
 * Binds the activity_news layout: a CoordinatorLayout root holding a CollapsingToolbarLayout, an
 * ImageView, two LinearLayouts, a MaterialButtonToggleGroup and a MaterialToolbar. inflate hands
 * the inflated root to bind. bind looks up the six children in a fixed order and only constructs
 * the holder when all are present. A missing view produces a NullPointerException whose message is
 * that view's resource name.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final CollapsingToolbarLayout ctl;
  @NonNull public final ImageView image;
  /**
   * linear1 and linear2 share the LinearLayout type and are told apart only by their ids in bind.
   */
  @NonNull public final LinearLayout linear1;
  @NonNull public final LinearLayout linear2;
  @NonNull public final MaterialButtonToggleGroup toggle;
  @NonNull public final MaterialToolbar toolbar;

  private ActivityNewsBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, ImageView image, LinearLayout linear1, LinearLayout linear2, MaterialButtonToggleGroup toggle, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.image = image;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.toggle = toggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the inflater returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing id available after the break. For example,
    // with both linear2 and toggle absent, linear2 is named because it is checked first.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) break missingId;
      id = R.id.linear2;
      // Swapping the two LinearLayout ids would still compile and bind each field to the other
      // view without any error.
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) break missingId;
      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, ctl, image, linear1, linear2, toggle, toolbar);
    }
    // Reached only by break; the message is the resource name of the id that was not found.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
