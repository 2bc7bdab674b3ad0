/*
 * Binds R.layout.activity_short_video, a CoordinatorLayout root with nine typed children: two
 * MaterialButtons, a CollapsingToolbarLayout, a FloatingActionButton, a LinearLayout, a
 * TextInputEditText with a TextInputLayout, a MaterialToolbar and a VideoView from
 * xyz.doikki.videoplayer. Inflating through either overload and passing an existing root to bind
 * both end in the same id lookups, done in a fixed order. The private constructor runs only when
 * all nine are found, so a binding never has a null child. A missing child raises a
 * NullPointerException carrying its resource name.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityShortVideoBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout, so bind requires the layout's top element to be one.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  @NonNull public final CollapsingToolbarLayout ctl;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final LinearLayout linear;
  /**
   * Looked up by its own id, independently of textInputLayout1; both must exist for bind to
   * succeed.
   */
  @NonNull public final TextInputEditText textInputEditText;
  @NonNull public final TextInputLayout textInputLayout1;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final VideoView videoview;

  /**
   * Receives views that bind has already checked for null.
   */
  private ActivityShortVideoBinding(CoordinatorLayout rootView, MaterialButton button1, MaterialButton button2, CollapsingToolbarLayout ctl, FloatingActionButton fab, LinearLayout linear, TextInputEditText textInputEditText, TextInputLayout textInputLayout1, MaterialToolbar toolbar, VideoView videoview) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.ctl = ctl;
    this.fab = fab;
    this.linear = linear;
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
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the XML root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    // True with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it is the one that was not found.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so each call reports at most one
      // missing view.
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) break missingId;
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) break missingId;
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
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityShortVideoBinding((CoordinatorLayout) rootView, button1, button2, ctl, fab, linear, textInputEditText, textInputLayout1, toolbar, videoview);
    }
    // Example: a layout with everything except R.id.fab breaks at the fourth check and the message
    // names R.id.fab; linear, the text inputs, the toolbar and the VideoView are never searched.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
