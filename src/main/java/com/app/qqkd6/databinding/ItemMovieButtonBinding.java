/*
 * Binds the item_movie_button card, exposing one text view named text. inflate produces the card
 * and calls bind. bind finds text beneath the root, casts the root to MaterialCardView and returns
 * the holder; getRoot gives back that card.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMovieButtonBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView text;

  private ItemMovieButtonBinding(MaterialCardView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false means the inflater returns the card itself, which is the view bind must search.
    View root = inflater.inflate(R.layout.item_movie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      return new ItemMovieButtonBinding((MaterialCardView) rootView, text);
    }
    // Raised only when text is not found; the message is its resource name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
