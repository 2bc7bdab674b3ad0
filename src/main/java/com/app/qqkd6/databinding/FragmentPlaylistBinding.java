/*
 * Binds the fragment_playlist layout, whose root is a SmartRefreshLayout that wraps a
 * RecyclerView. bind needs only one id lookup, for rv. The srl field reuses the root, so getRoot
 * and srl return the same object.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull private final SmartRefreshLayout rootView;
  @NonNull public final RecyclerView rv;
  @NonNull public final SmartRefreshLayout srl;

  private FragmentPlaylistBinding(SmartRefreshLayout rootView, RecyclerView rv, SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the refresh layout.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      // srl is not looked up by id because the root is the refresh layout itself.
      // findChildViewById searches only the views below rootView, so it would never return the
      // root.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentPlaylistBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
