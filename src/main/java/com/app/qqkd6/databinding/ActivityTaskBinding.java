/*
 * Binds R.layout.activity_task, a LinearLayout root holding a RecyclerView and a MaterialToolbar.
 * Either inflate overload ends in bind, which needs both views to be present and otherwise throws
 * a NullPointerException naming the missing id.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView rv;
  @NonNull public final MaterialToolbar toolbar;

  /**
   * Only bind constructs this, after both lookups have succeeded.
   */
  private ActivityTaskBinding(LinearLayout rootView, RecyclerView rv, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; adding it to parent is the separate step below.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for so the throw can report it.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // Requires the root to be a LinearLayout, or the cast fails.
      return new ActivityTaskBinding((LinearLayout) rootView, rv, toolbar);
    }
    // If neither view exists, the RecyclerView's id is reported because it is checked first.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
