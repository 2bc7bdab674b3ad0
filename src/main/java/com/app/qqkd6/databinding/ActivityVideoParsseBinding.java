/*
 * Binds R.layout.activity_video_parsse, a CoordinatorLayout root, and exposes seven typed
 * children: a CollapsingToolbarLayout, a FloatingActionButton, a RecyclerView, a TextInputEditText
 * and TextInputLayout pair, a MaterialToolbar and a VideoView from xyz.doikki.videoplayer. inflate
 * hands the new root to bind, and bind can also wrap a root inflated elsewhere. bind looks up each
 * child in a fixed order and builds the binding only when all seven exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoParsseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final CollapsingToolbarLayout ctl;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final RecyclerView moviesRv;
  @NonNull public final TextInputEditText textInputEditText;
  @NonNull public final TextInputLayout textInputLayout1;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final VideoView videoview;

  /**
   * Private; bind passes only non-null views.
   */
  private ActivityVideoParsseBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, FloatingActionButton fab, RecyclerView moviesRv, TextInputEditText textInputEditText, TextInputLayout textInputLayout1, MaterialToolbar toolbar, VideoView videoview) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fab = fab;
    this.moviesRv = moviesRv;
    this.textInputEditText = textInputEditText;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing null and false, so the root comes back detached with no container-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; whether to attach is decided just below.
    View root = inflater.inflate(R.layout.activity_video_parsse, parent, false);
    // A null parent with true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParsseBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that had no match.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) break missingId;
      id = R.id.movies_rv;
      RecyclerView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) break missingId;
      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) break missingId;
      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) break missingId;
      // Throws ClassCastException here if the root is not a CoordinatorLayout.
      return new ActivityVideoParsseBinding((CoordinatorLayout) rootView, ctl, fab, moviesRv, textInputEditText, textInputLayout1, toolbar, videoview);
    }
    // Example: with R.id.movies_rv absent, the ctl and fab checks succeed, the third check breaks,
    // and the message is the movies_rv resource name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
