/*
 * Binds the dialog_text layout: a MaterialCardView root that holds two buttons and a sub_title
 * text. Either inflate overload builds the view tree and passes it to bind. bind resolves the
 * three children by id, then builds the holder or throws if one of them is absent.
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

public final class DialogTextBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  @NonNull public final TextView subTitle;

  private DialogTextBinding(MaterialCardView rootView, MaterialButton button1, MaterialButton button2, TextView subTitle) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the card and never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single throw below while id still names
    // that view.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) break missingId;
      // The layout root must be a MaterialCardView, or this cast throws.
      return new DialogTextBinding((MaterialCardView) rootView, button1, button2, subTitle);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
