/*
 * Binds the activity_browser layout, the largest one here: a title, a back image, three cards and
 * a switch card, a LinearLayout named scroll, and a FrameLayout and a RecyclerView named for
 * switching. inflate builds the tree and bind resolves the nine ids one by one into final fields.
 * All nine are required, so a layout variant lacking any of them cannot be bound.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  /**
   * The four MaterialCardView fields come from four different ids, so only the argument order in
   * bind keeps each card on its own field.
   */
  @NonNull public final MaterialCardView iconCard;
  @NonNull public final LinearLayout scroll;
  @NonNull public final MaterialCardView switchCard;
  /**
   * switchLayout and switchRv are each found from the root directly, not one through the other.
   */
  @NonNull public final FrameLayout switchLayout;
  @NonNull public final RecyclerView switchRv;
  @NonNull public final TextView title;

  /**
   * Private, so bind is the only way to build one, which means every reference it holds has passed
   * a null check.
   */
  private ActivityBrowserBinding(FrameLayout rootView, ImageView back, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView iconCard, LinearLayout scroll, MaterialCardView switchCard, FrameLayout switchLayout, RecyclerView switchRv, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.iconCard = iconCard;
    this.scroll = scroll;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent before bind runs, so if bind then throws, the root has already
    // been added to the parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in field order; if scroll and title are both missing, the message names scroll,
    // because scroll is tried first.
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
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;
      id = R.id.scroll;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) break missingId;
      id = R.id.switch_card;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) break missingId;
      id = R.id.switch_layout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) break missingId;
      id = R.id.switch_rv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The arguments follow the constructor's order; swapping two cards here would still compile
      // but bind the wrong views.
      return new ActivityBrowserBinding((FrameLayout) rootView, back, cardOne, cardTwo, iconCard, scroll, switchCard, switchLayout, switchRv, title);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
