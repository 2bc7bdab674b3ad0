/*
 * Binds R.layout.activity_search, whose root is a FrameLayout, and exposes eight typed children:
 * an EditText and a TextView, a MaterialButton, a MaterialCardView, a nested FrameLayout, a
 * RecyclerView, a TabLayout and a ViewPager2. Callers get an instance through inflate or bind.
 * bind resolves every child by id in declaration order and only then calls the private
 * constructor, so all fields are set together. Any absent child stops binding with a
 * NullPointerException that names it.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * getRoot returns this as FrameLayout, so callers get the concrete type without casting.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final EditText searchEdit;
  @NonNull public final TextView searchText;
  @NonNull public final MaterialButton switchButton;
  @NonNull public final MaterialCardView switchCard;
  /**
   * Separate from the root: it is a FrameLayout found by R.id.switch_layout inside the tree.
   */
  @NonNull public final FrameLayout switchLayout;
  @NonNull public final RecyclerView switchRv;
  @NonNull public final TabLayout tabs;
  @NonNull public final ViewPager2 viewpager;

  private ActivitySearchBinding(FrameLayout rootView, EditText searchEdit, TextView searchText, MaterialButton switchButton, MaterialCardView switchCard, FrameLayout switchLayout, RecyclerView switchRv, TabLayout tabs, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.searchText = searchText;
    this.switchButton = switchButton;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container while leaving
    // the add to the next step.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies exactly the lookup that returned
    // null.
    int id;
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) break missingId;
      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) break missingId;
      id = R.id.switch_button;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) break missingId;
      id = R.id.switch_card;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) break missingId;
      id = R.id.switch_layout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) break missingId;
      id = R.id.switch_rv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) break missingId;
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // The cast requires a FrameLayout root; a layout variant with another root type throws
      // ClassCastException here.
      return new ActivitySearchBinding((FrameLayout) rootView, searchEdit, searchText, switchButton, switchCard, switchLayout, switchRv, tabs, viewpager);
    }
    // Example: if search_edit and search_text exist but switch_button does not, the third check
    // breaks and the message names R.id.switch_button; the later views are never looked up.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
