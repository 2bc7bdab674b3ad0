/*
 * Binds the item_home_one_tool card: two text views, an icon and a LinearLayout held as musicBack.
 * inflate builds the card, and bind resolves content, icon, music_back and name in turn, storing
 * each in a final field. The first id that does not resolve ends the search and becomes the
 * exception message. getRoot returns the card itself.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeOneToolBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final ImageView icon;
  /**
   * Found by the resource id music_back; the generic lookup result is assigned to a LinearLayout,
   * so that assignment throws ClassCastException if the view with that id has another type.
   */
  @NonNull public final LinearLayout musicBack;
  @NonNull public final TextView name;

  private ItemHomeOneToolBinding(MaterialCardView rootView, TextView content, ImageView icon, LinearLayout musicBack, TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.musicBack = musicBack;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOneToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_one_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOneToolBinding bind(@NonNull View rootView) {
    int id;
    // If, say, content and icon resolve but music_back does not, id holds R.id.music_back when the
    // break fires, and name is never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.music_back;
      LinearLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      return new ItemHomeOneToolBinding((MaterialCardView) rootView, content, icon, musicBack, name);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
