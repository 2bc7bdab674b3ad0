/*
 * Binds the activity_buyer_weifare layout: a toolbar, two buttons, an image and an inner
 * LinearLayout, under a LinearLayout root. Callers get the holder from inflate, or from bind when
 * the tree already exists, and reach the views through its fields. bind throws if any of the five
 * ids is missing.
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
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityBuyerWeifareBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * button1 and button2 have the same type and come from separate ids; only their argument
   * positions keep them apart.
   */
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  @NonNull public final ImageView img;
  @NonNull public final LinearLayout linear;
  @NonNull public final MaterialToolbar toolbar;

  private ActivityBuyerWeifareBinding(LinearLayout rootView, MaterialButton button1, MaterialButton button2, ImageView img, LinearLayout linear, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.img = img;
    this.linear = linear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseActivity looks up this one-argument form by reflection, while BaseAdapter looks up the
    // three-argument one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buyer_weifare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerWeifareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single throw below, and id tells which
    // lookup it was.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) break missingId;
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // rootView is cast because bind accepts any View; the layout's root must be a LinearLayout.
      return new ActivityBuyerWeifareBinding((LinearLayout) rootView, button1, button2, img, linear, toolbar);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
