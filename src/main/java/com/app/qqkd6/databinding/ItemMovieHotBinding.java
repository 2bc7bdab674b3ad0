/*
 * Binds the item_movie_hot layout: a card root holding the card new_go, the list rv and the text
 * title. Both inflate overloads end in bind, which looks up each child once by id, so callers use
 * the final fields instead of searching the view tree again.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMovieHotBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final MaterialCardView newGo;
  @NonNull public final RecyclerView rv;
  @NonNull public final TextView title;

  private ItemMovieHotBinding(MaterialCardView rootView, MaterialCardView newGo, RecyclerView rv, TextView title) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only. Because attaching is left
    // to the addView below, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child and the
    // exception names that resource. For example, it names R.id.rv when the list is absent.
    missingId: {
      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      return new ItemMovieHotBinding((MaterialCardView) rootView, newGo, rv, title);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
