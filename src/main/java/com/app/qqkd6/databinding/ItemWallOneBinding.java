/*
 * Binds the item_wall_one layout, a card root holding a single image. inflate creates the root,
 * optionally adds it to parent, and hands it to bind, which looks up the image once.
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

public final class ItemWallOneBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final ImageView image;

  private ItemWallOneBinding(MaterialCardView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and calling addView separately means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_wall_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallOneBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the block either returns or breaks on a missing image. In the second case
    // the exception names R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      return new ItemWallOneBinding((MaterialCardView) rootView, image);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
