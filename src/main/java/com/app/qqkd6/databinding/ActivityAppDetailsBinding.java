/*
 * Binds the activity_app_details layout: a floating download button, an info text with its image,
 * and a WebView, under a FrameLayout root. Inflating and binding are separate steps, so bind can
 * also wrap a view tree inflated elsewhere, as long as its root is a FrameLayout and all four ids
 * are present.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAppDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as FrameLayout, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final FloatingActionButton download;
  @NonNull public final TextView info;
  @NonNull public final ImageView infoImage;
  @NonNull public final WebView webview;

  private ActivityAppDetailsBinding(FrameLayout rootView, FloatingActionButton download, TextView info, ImageView infoImage, WebView webview) {
    this.rootView = rootView;
    this.download = download;
    this.info = info;
    this.infoImage = infoImage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, so later ids are not searched and one failure reports
    // only one missing view.
    missingId: {
      id = R.id.download;
      FloatingActionButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) break missingId;
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) break missingId;
      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) break missingId;
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) break missingId;
      // The cast requires the layout root to be a FrameLayout; bind on another root type throws
      // ClassCastException.
      return new ActivityAppDetailsBinding((FrameLayout) rootView, download, info, infoImage, webview);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
