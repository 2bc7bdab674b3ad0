/*
 * Binds the fragment_two layout: a LinearLayout root with five MaterialCardViews, an ImageView
 * named list, title and subtitle texts, a TabLayout and a ViewPager2. inflate passes its tree, not
 * yet attached, to bind. bind tries the ten ids in a fixed order and records the one it is trying.
 * It returns a holder with every field non-null, or throws naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final MaterialCardView iconCard;
  @NonNull public final ImageView list;
  @NonNull public final MaterialCardView listCard;
  @NonNull public final MaterialCardView searchCard;
  @NonNull public final TextView subtitle;
  @NonNull public final TabLayout tabs;
  @NonNull public final TextView title;
  @NonNull public final ViewPager2 viewpager;

  /**
   * The parameters follow the order of bind's lookups. Most of them share MaterialCardView or
   * TextView types, so swapped arguments would compile but bind the wrong views.
   */
  private FragmentTwoBinding(LinearLayout rootView, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView iconCard, ImageView list, MaterialCardView listCard, MaterialCardView searchCard, TextView subtitle, TabLayout tabs, TextView title, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.iconCard = iconCard;
    this.list = list;
    this.listCard = listCard;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so bind always
    // receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;
      // list is typed as an ImageView, while list_card next to it is a MaterialCardView. Each
      // lookup's result is assigned to its declared type, so a view of another class under that id
      // throws a ClassCastException.
      id = R.id.list;
      ImageView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.list_card;
      MaterialCardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) break missingId;
      id = R.id.search_card;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // The cast requires a LinearLayout root.
      return new FragmentTwoBinding((LinearLayout) rootView, cardOne, cardTwo, iconCard, list, listCard, searchCard, subtitle, tabs, title, viewpager);
    }
    // Example: if list_card is absent, id is R.id.list_card here. search_card through viewpager
    // are never looked up, and the message names list_card.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
