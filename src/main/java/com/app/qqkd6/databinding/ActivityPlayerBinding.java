/*
 * Inflates or binds the activity_player layout, whose FrameLayout root holds a single VideoView.
 * inflate delegates to bind. bind looks up the one child and returns a holder only if that child
 * is present; otherwise it throws with the id's resource name.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the type bind casts to.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final VideoView videoView;

  private ActivityPlayerBinding(FrameLayout rootView, VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no container layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false so bind gets the layout root; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report is R.id.video_view.
    missingId: {
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) break missingId;
      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityPlayerBinding((FrameLayout) rootView, videoView);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
