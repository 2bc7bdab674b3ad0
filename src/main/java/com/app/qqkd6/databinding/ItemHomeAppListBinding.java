/*
 * Binds the item_home_app_list card, which has an image plus name and st text views; it has no
 * content or size field, unlike the other app-list items. inflate feeds the inflated root into
 * bind. bind looks up imageview1, name and st in that order and throws for the first one that is
 * absent.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeAppListBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final ImageView imageview1;
  @NonNull public final TextView name;
  @NonNull public final TextView st;

  private ItemHomeAppListBinding(MaterialCardView rootView, ImageView imageview1, TextView name, TextView st) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.name = name;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the card as the returned view, so bind receives the card even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_home_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.st;
      TextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) break missingId;
      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemHomeAppListBinding((MaterialCardView) rootView, imageview1, name, st);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
