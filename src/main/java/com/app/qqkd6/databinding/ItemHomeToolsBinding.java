/*
 * Holds the imageview1 child of the item_home_tools card alongside the card root. Both inflate
 * paths funnel into bind, so a holder exists only if the image was found. The fields and lookup
 * match those for item_home_tools1; only the inflated layout differs.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeToolsBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final ImageView imageview1;

  /**
   * Private, so instances come only from bind, which has already checked that the image is
   * non-null and that the root casts to MaterialCardView.
   */
  private ItemHomeToolsBinding(MaterialCardView rootView, ImageView imageview1) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) break missingId;
      return new ItemHomeToolsBinding((MaterialCardView) rootView, imageview1);
    }
    // id is still R.id.imageview1 here, the only lookup this block performs, so the message always
    // names that resource.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
