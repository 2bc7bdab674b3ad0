/*
 * Binds R.layout.activity_search_app, a LinearLayout root holding a RecyclerView and an EditText,
 * and hands out typed references to them. Inflation through either overload ends in bind, which
 * fails with the missing view's resource name instead of returning a binding with a null field.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView rv;
  @NonNull public final EditText searchText;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private ActivitySearchAppBinding(LinearLayout rootView, RecyclerView rv, EditText searchText) {
    this.rootView = rootView;
    this.rv = rv;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching happens below only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the RecyclerView is the one
      // reported.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) break missingId;
      return new ActivitySearchAppBinding((LinearLayout) rootView, rv, searchText);
    }
    // The message is the full resource name of whichever id was left in id, not the Java field
    // name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
