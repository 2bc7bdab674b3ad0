/*
 * Binds the activity_first layout: a name and a date text, an image, two cards, a button and a
 * bottom LinearLayout, under a LinearLayout root. inflate builds the tree and bind collects the
 * seven views by id, failing on the first one missing. Screens can therefore use every field
 * without null checks.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * bottom is a child container separate from the root, although both are LinearLayouts.
   */
  @NonNull public final LinearLayout bottom;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final TextView date;
  @NonNull public final ImageView image;
  @NonNull public final MaterialButton materialbutton1;
  @NonNull public final TextView name;

  private ActivityFirstBinding(LinearLayout rootView, LinearLayout bottom, MaterialCardView cardOne, MaterialCardView cardTwo, TextView date, ImageView image, MaterialButton materialbutton1, TextView name) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.date = date;
    this.image = image;
    this.materialbutton1 = materialbutton1;
    this.name = name;
  }

  /**
   * Returns the root as LinearLayout so callers need no cast; BaseActivity passes it to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachToParent decides separately whether addView
    // runs.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in the order bottom, card_one, card_two, date, image, materialbutton1, name;
    // the first null ends the block.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) break missingId;
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      // Reached only when every lookup found its view, so no field of the result is null.
      return new ActivityFirstBinding((LinearLayout) rootView, bottom, cardOne, cardTwo, date, image, materialbutton1, name);
    }
    // The message is the full resource name of the first missing id.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
