/*
 * Binds the item_short_video layout: a card root holding the content, name and size texts, an
 * image and a nested card play_card. Callers inflate through the overloads, which all lead into
 * bind. bind checks all five children before building the binding, so a partly matching layout
 * never yields one.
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

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final ImageView image;
  @NonNull public final TextView name;
  /**
   * playCard is a card nested inside the root card. It is found by its own id and is a different
   * view from rootView.
   */
  @NonNull public final MaterialCardView playCard;
  @NonNull public final TextView size;

  private ItemShortVideoBinding(MaterialCardView rootView, TextView content, ImageView image, TextView name, MaterialCardView playCard, TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.name = name;
    this.playCard = playCard;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so parent only lends layout params. addView below attaches the
    // view when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order content, image, name, play_card, size. The first missing one
    // breaks out with id still set to it, so the exception names, for example, R.id.size when only
    // the size text is absent.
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
      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) break missingId;
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) break missingId;
      return new ItemShortVideoBinding((MaterialCardView) rootView, content, image, name, playCard, size);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
