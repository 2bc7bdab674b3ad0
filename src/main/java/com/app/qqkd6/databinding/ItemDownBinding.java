/*
 * Binds the item_down card, a MaterialCardView holding a button, a nested icon card with an image,
 * text views for name, file size and speed, and a progress bar. inflate creates the tree and
 * delegates to bind. bind resolves the seven children in declaration order and builds the holder,
 * and any missing child aborts with an exception naming it. The cardview field and getRoot share
 * one object.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemDownBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final MaterialButton button;
  /**
   * Not a separate child: bind fills it with the root cast to MaterialCardView, so it is the same
   * view getRoot returns.
   */
  @NonNull public final MaterialCardView cardview;
  @NonNull public final TextView fileSize;
  /**
   * A second MaterialCardView, found by id under the root and distinct from cardview.
   */
  @NonNull public final MaterialCardView iconCard;
  @NonNull public final ImageView imageview1;
  @NonNull public final TextView name;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView speed;

  private ItemDownBinding(MaterialCardView rootView, MaterialButton button, MaterialCardView cardview, TextView fileSize, MaterialCardView iconCard, ImageView imageview1, TextView name, ProgressBar progressBar, TextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      // No lookup happens here; the root is reused as cardview. With no null check, a root of
      // another type throws ClassCastException at this point rather than the NullPointerException
      // below.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // Resource ids use underscores while fields use camel case, so file_size maps to fileSize,
      // icon_card to iconCard and progress_bar to progressBar.
      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) break missingId;
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) break missingId;
      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard, imageview1, name, progressBar, speed);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
