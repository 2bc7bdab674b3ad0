/*
 * Binds the activity_game_search layout: a collapsing toolbar with its toolbar, a text input
 * layout with its edit text, a RecyclerView and a floating button, under a CoordinatorLayout root.
 * bind resolves the six ids in order and builds the holder only if all six are present.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityGameSearchBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final CollapsingToolbarLayout ctl;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final RecyclerView rv;
  /**
   * The edit text and its input layout are both looked up from the root, not one through the
   * other.
   */
  @NonNull public final TextInputEditText textInputEditText1;
  @NonNull public final TextInputLayout textInputLayout1;
  @NonNull public final MaterialToolbar toolbar;

  private ActivityGameSearchBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, FloatingActionButton fab, RecyclerView rv, TextInputEditText textInputEditText1, TextInputLayout textInputLayout1, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fab = fab;
    this.rv = rv;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent for layout params, then adds the root only if attachToParent is
    // true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    int id;
    // The first id in this order that has no view is the one reported.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      // Resource ids use underscored names while the fields use camel case, and this method is
      // where the two are matched.
      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) break missingId;
      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // Reached only after all six checks pass.
      return new ActivityGameSearchBinding((CoordinatorLayout) rootView, ctl, fab, rv, textInputEditText1, textInputLayout1, toolbar);
    }
    // The failure is a NullPointerException whose message is the missing view's resource name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
