/*
 * Binds the view tree of R.layout.activity_random_beauties and exposes five typed child views: two
 * buttons, a nested LinearLayout, a toolbar and a VideoView from xyz.doikki.videoplayer. Both
 * inflate overloads funnel into bind, which resolves each child by id in a fixed order and builds
 * the object only when none is missing. A missing child ends in a NullPointerException that names
 * it, instead of a half-filled binding.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityRandomBeautiesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  /**
   * Distinct from the root: it is resolved by R.id.linear below the root, so it is a nested
   * LinearLayout.
   */
  @NonNull public final LinearLayout linear;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final VideoView videoview;

  private ActivityRandomBeautiesBinding(LinearLayout rootView, MaterialButton button1, MaterialButton button2, LinearLayout linear, MaterialToolbar toolbar, VideoView videoview) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.linear = linear;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the XML root's layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_random_beauties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; a failed lookup breaks out with it still set.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) break missingId;
      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityRandomBeautiesBinding((LinearLayout) rootView, button1, button2, linear, toolbar, videoview);
    }
    // For example, a layout lacking R.id.linear passes the two button checks, breaks at the third,
    // and the message names R.id.linear.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
