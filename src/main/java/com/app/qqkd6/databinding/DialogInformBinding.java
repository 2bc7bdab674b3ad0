/*
 * Binds R.layout.dialog_inform, whose root is a MaterialCardView, and exposes three
 * MaterialButtons, an ImageView, a second MaterialCardView and two TextViews. Both inflate
 * overloads delegate to bind, which looks up all seven children by id in order and constructs the
 * binding only if every one is found. Otherwise it throws a NullPointerException with the resource
 * name of the first missing child.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogInformBinding implements ViewBinding {
  /**
   * The outer card; bind casts the given view to MaterialCardView, so it must be the layout's top
   * element.
   */
  @NonNull private final MaterialCardView rootView;
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  @NonNull public final MaterialButton button3;
  @NonNull public final ImageView image;
  /**
   * A nested card distinct from the root, found by R.id.image_card.
   */
  @NonNull public final MaterialCardView imageCard;
  @NonNull public final TextView subTitle;
  @NonNull public final TextView title;

  /**
   * Only bind calls this, with all seven views already non-null.
   */
  private DialogInformBinding(MaterialCardView rootView, MaterialButton button1, MaterialButton button2, MaterialButton button3, ImageView image, MaterialCardView imageCard, TextView subTitle, TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.image = image;
    this.imageCard = imageCard;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card's XML layout params are not resolved; callers that place it inside a
    // container use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned root is always the card itself, since attach is false here.
    View root = inflater.inflate(R.layout.dialog_inform, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; on failure it names the missing view.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) break missingId;
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // Throws ClassCastException if the root is not a MaterialCardView.
      return new DialogInformBinding((MaterialCardView) rootView, button1, button2, button3, image, imageCard, subTitle, title);
    }
    // Example: if title is absent, the first six checks pass and the message names R.id.title.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
