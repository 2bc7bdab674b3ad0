/*
 * Binds the item_movie_one layout, a card root with an image, a position text and a text view. The
 * one-argument inflate passes a null parent and no attach to the three-argument form, which
 * inflates the root and hands it to bind for the id lookups.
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

public final class ItemMovieOneBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final ImageView image;
  @NonNull public final TextView position;
  @NonNull public final TextView text;

  private ItemMovieOneBinding(MaterialCardView rootView, ImageView image, TextView position, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.position = position;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false in the inflate call, and attaching happens only through addView. A
    // null parent with attachToParent true therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_movie_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieOneBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order image, position, text. The first null breaks out with id
    // still holding that child's id, which the thrown exception turns into a resource name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) break missingId;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      return new ItemMovieOneBinding((MaterialCardView) rootView, image, position, text);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
