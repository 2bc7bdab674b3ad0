/*
 * Gives typed access to the fragment_app_list layout: a FrameLayout root that contains a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the tree without attaching
 * and then calls bind. bind looks up the children by id in the order layout, rv, srl and builds
 * the holder only after all three are found.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout layout;
  @NonNull public final RecyclerView rv;
  @NonNull public final SmartRefreshLayout srl;

  private FragmentAppListBinding(FrameLayout rootView, LinearLayout layout, RecyclerView rv, SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.layout = layout;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the FrameLayout root. Attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if layout and rv are found but srl is not, the break leaves id equal to R.id.srl,
    // and the exception carries that resource name.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) break missingId;
      // The root must be a FrameLayout, or this cast throws.
      return new FragmentAppListBinding((FrameLayout) rootView, layout, rv, srl);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
