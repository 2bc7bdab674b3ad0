/*
 * Holds the two children of the fragment_playlist_all layout, the RecyclerView flRv and a
 * ViewPager2, under a LinearLayout root. inflate passes the new tree, not yet attached, to bind.
 * bind requires both ids and otherwise throws, naming the one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;

public final class FragmentPlaylistAllBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView flRv;
  @NonNull public final ViewPager2 viewPager;

  private FragmentPlaylistAllBinding(LinearLayout rootView, RecyclerView flRv, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flRv = flRv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the LinearLayout and not the
    // parent. The addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_rv is checked before view_pager, so when both are missing only fl_rv is reported.
      id = R.id.fl_rv;
      RecyclerView flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) break missingId;
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The cast requires a LinearLayout root, or it throws.
      return new FragmentPlaylistAllBinding((LinearLayout) rootView, flRv, viewPager);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
