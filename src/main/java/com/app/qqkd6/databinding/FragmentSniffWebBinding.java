/*
 * Wraps the fragment_sniff_web layout, which exposes no child views, so the holder keeps only its
 * LinearLayout root. Both inflate overloads end in bind, which performs no lookups and so cannot
 * fail on a missing id.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.main.R;

public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private FragmentSniffWebBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    // This cast is the only check: a root that is not a LinearLayout throws a ClassCastException.
    return new FragmentSniffWebBinding((LinearLayout) rootView);
  }
}
