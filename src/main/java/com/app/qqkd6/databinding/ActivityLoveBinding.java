/*
 * Wraps the activity_love layout: a LinearLayout root with a back ImageView, two
 * MaterialCardViews, a RecyclerView and a SmartRefreshLayout. Inflating, with or without a parent,
 * ends in bind. bind looks up every child by id and either returns a holder with all fields filled
 * or throws. The holder only stores references, so it reflects the view tree as bind found it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLoveBinding implements ViewBinding {
  /**
   * Private so that the root is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final RecyclerView rv;
  @NonNull public final SmartRefreshLayout srl;

  private ActivityLoveBinding(LinearLayout rootView, ImageView back, MaterialCardView cardOne, MaterialCardView cardTwo, RecyclerView rv, SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied to the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes attach false so the inflater returns the layout root, which bind needs.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_love, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. Setting id first means
    // the thrown message names the first view that is missing.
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
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) break missingId;
      // Cast fails with ClassCastException when the bound root is not a LinearLayout.
      return new ActivityLoveBinding((LinearLayout) rootView, back, cardOne, cardTwo, rv, srl);
    }
    // getResourceName converts the failing int id to its resource name, e.g. the name of R.id.srl
    // when only that view is absent.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
