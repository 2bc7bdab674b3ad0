/*
 * Holds the activity_music_qq views: a CoordinatorLayout root with a MaterialCardView, a
 * MaterialButton, a RecyclerView and a MaterialToolbar. Both inflate overloads finish in bind.
 * bind fills all four fields or throws, so callers can use any field without a null check once
 * they hold the binding.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMusicQqBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its CoordinatorLayout type.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialCardView bottom;
  @NonNull public final MaterialButton reload;
  @NonNull public final RecyclerView rv;
  @NonNull public final MaterialToolbar toolbar;

  private ActivityMusicQqBinding(CoordinatorLayout rootView, MaterialCardView bottom, MaterialButton reload, RecyclerView rv, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.reload = reload;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicQqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; the parent, if present, supplies
    // only layout parameters.
    View root = inflater.inflate(R.layout.activity_music_qq, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicQqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom, reload, RecyclerView, toolbar; the first null jumps to the
    // throw with id still set to that view's id.
    missingId: {
      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) break missingId;
      id = R.id.reload;
      MaterialButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // At this point all four views were found; the cast throws ClassCastException if rootView is
      // not a CoordinatorLayout.
      return new ActivityMusicQqBinding((CoordinatorLayout) rootView, bottom, reload, rv, toolbar);
    }
    // getResourceName maps the failing id to its name, e.g. the name of R.id.reload when only that
    // button is absent.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
