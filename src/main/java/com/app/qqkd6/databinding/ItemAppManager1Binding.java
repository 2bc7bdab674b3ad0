/*
 * Wraps the item_app_manager1 layout in a holder with content, imageview1, name, size and st under
 * a MaterialCardView root. The one-argument inflate delegates with no parent. The three-argument
 * form inflates, optionally attaches, and always finishes in bind, so every instance is built from
 * the lookups made there.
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

public final class ItemAppManager1Binding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final ImageView imageview1;
  @NonNull public final TextView name;
  @NonNull public final TextView size;
  @NonNull public final TextView st;

  private ItemAppManager1Binding(MaterialCardView rootView, TextView content, ImageView imageview1, TextView name, TextView size, TextView st) {
    this.rootView = rootView;
    this.content = content;
    this.imageview1 = imageview1;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppManager1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the new card rather than the parent; when attachToParent
    // is true the card is added to parent right after, so the card still ends up attached.
    View root = inflater.inflate(R.layout.item_app_manager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManager1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) break missingId;
      id = R.id.st;
      TextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) break missingId;
      // All five lookups have succeeded by here; the cast of the root throws ClassCastException if
      // the layout's root is not a MaterialCardView, before any binding is returned.
      return new ItemAppManager1Binding((MaterialCardView) rootView, content, imageview1, name, size, st);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
