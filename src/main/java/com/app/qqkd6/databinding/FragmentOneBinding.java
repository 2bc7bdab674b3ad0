/*
 * Binds the fragment_one layout: a NestedScrollView root holding a BannerViewPager, two
 * RecyclerViews named rv and zjrv, four MaterialCardViews and text views including gdtz and zjgx.
 * inflate builds the tree without attaching and passes it to bind. bind checks the twelve ids one
 * after another and builds the holder only when all are present. Otherwise it throws with the name
 * of the first missing id.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;
  @NonNull public final BannerViewPager banner;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final TextView gdtz;
  @NonNull public final MaterialCardView iconCard;
  @NonNull public final RecyclerView rv;
  @NonNull public final MaterialCardView searchCard;
  @NonNull public final TextView subtitle;
  @NonNull public final TextView text;
  @NonNull public final TextView title;
  @NonNull public final TextView zjgx;
  @NonNull public final RecyclerView zjrv;

  /**
   * The parameters follow the order of bind's lookups. rv and zjrv share a type, as do the many
   * TextViews, so a swapped argument would compile but bind the wrong view.
   */
  private FragmentOneBinding(NestedScrollView rootView, BannerViewPager banner, MaterialCardView cardOne, MaterialCardView cardTwo, TextView gdtz, MaterialCardView iconCard, RecyclerView rv, MaterialCardView searchCard, TextView subtitle, TextView text, TextView title, TextView zjgx, RecyclerView zjrv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.gdtz = gdtz;
    this.iconCard = iconCard;
    this.rv = rv;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
    this.zjgx = zjgx;
    this.zjrv = zjrv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true. An attaching
    // inflate would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching so the shared throw can report it. banner is checked
    // first and zjrv last.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) break missingId;
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.gdtz;
      TextView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) break missingId;
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.search_card;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.zjgx;
      TextView zjgx = ViewBindings.findChildViewById(rootView, id);
      if (zjgx == null) break missingId;
      id = R.id.zjrv;
      RecyclerView zjrv = ViewBindings.findChildViewById(rootView, id);
      if (zjrv == null) break missingId;
      // The root must be a NestedScrollView, or this cast throws a ClassCastException.
      return new FragmentOneBinding((NestedScrollView) rootView, banner, cardOne, cardTwo, gdtz, iconCard, rv, searchCard, subtitle, text, title, zjgx, zjrv);
    }
    // Example: if search_card is absent, the search stops there with id set to R.id.search_card.
    // subtitle through zjrv are never looked up, and the exception names search_card.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
