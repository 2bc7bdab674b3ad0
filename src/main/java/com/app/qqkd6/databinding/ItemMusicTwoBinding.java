/*
 * Binds the item_music_two layout: a MaterialCardView root with the content and name text views
 * and an image. Inflation goes through inflate into bind. bind alone can also wrap a view inflated
 * elsewhere, provided its root is a MaterialCardView.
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

public final class ItemMusicTwoBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final ImageView image;
  @NonNull public final TextView name;

  private ItemMusicTwoBinding(MaterialCardView rootView, TextView content, ImageView image, TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still gives the root the parent's layout params for its
    // size, unlike the null parent of the one-argument overload.
    View root = inflater.inflate(R.layout.item_music_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTwoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child ends the block early, and id then names it. With no image view, for example,
    // the exception carries the name of R.id.image rather than a bare null.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      return new ItemMusicTwoBinding((MaterialCardView) rootView, content, image, name);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
