/*
 * Binds the activity_atlas layout: a back image, two cards and a RecyclerView, under a
 * LinearLayout root. bind finds the four ids in field order and either returns a holder with every
 * field set or throws, so no field is null once a holder exists.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAtlasBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  /**
   * Only the view reference is kept; no adapter or layout manager is set on it here.
   */
  @NonNull public final RecyclerView rv;

  private ActivityAtlasBinding(LinearLayout rootView, ImageView back, MaterialCardView cardOne, MaterialCardView cardTwo, RecyclerView rv) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order back, card_one, card_two, rv, and that order decides which name
    // is reported when several views are missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      return new ActivityAtlasBinding((LinearLayout) rootView, back, cardOne, cardTwo, rv);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
