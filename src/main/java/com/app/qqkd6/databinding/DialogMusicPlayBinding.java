/*
 * Binds R.layout.dialog_music_play, a MaterialCardView root with a MaterialButton, a plain View, a
 * Material Slider and two TextViews. Both inflate overloads end in bind, which resolves the five
 * children by id and builds the binding only when all of them exist, otherwise throwing a
 * NullPointerException that names the missing one.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public final class DialogMusicPlayBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final MaterialButton button1;
  /**
   * Typed only as View, so any view class with R.id.line satisfies the lookup.
   */
  @NonNull public final View line;
  /**
   * Typed as a Material Slider, so the element with R.id.seekbar must be a Slider or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull public final Slider seekbar;
  @NonNull public final TextView subTitle;
  @NonNull public final TextView title;

  /**
   * Reached only from bind, with non-null arguments.
   */
  private DialogMusicPlayBinding(MaterialCardView rootView, MaterialButton button1, View line, Slider seekbar, TextView subTitle, TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.line = line;
    this.seekbar = seekbar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; the add below is optional.
    View root = inflater.inflate(R.layout.dialog_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayBinding bind(@NonNull View rootView) {
    // Id of the current lookup, left pointing at the one that failed.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) break missingId;
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) break missingId;
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // Casts the root to MaterialCardView, which getRoot then returns.
      return new DialogMusicPlayBinding((MaterialCardView) rootView, button1, line, seekbar, subTitle, title);
    }
    // If R.id.seekbar is missing, the button1 and line checks pass and the message names
    // R.id.seekbar.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
