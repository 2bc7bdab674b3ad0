/*
 * Wraps the activity_music_kg layout: a CoordinatorLayout root holding a MaterialCardView and a
 * RecyclerView. inflate delegates to bind. bind looks up both children by id and throws with the
 * resource name of the first one missing.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityMusicKgBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a CoordinatorLayout, matching the cast in bind.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialCardView bottom;
  @NonNull public final RecyclerView rv;

  private ActivityMusicKgBinding(CoordinatorLayout rootView, MaterialCardView bottom, RecyclerView rv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    int id;
    // bottom is checked before the RecyclerView, so it is the one reported if both are missing.
    missingId: {
      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityMusicKgBinding((CoordinatorLayout) rootView, bottom, rv);
    }
    // Only reached through break; the message is the resource name of the missing id.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
