/*
 * Keeps direct references to the six views of the dialog_permission layout: two buttons, a Lottie
 * animation and two texts. Both inflate overloads end in bind. bind finds each child by id and
 * either builds the holder or throws at the first view it cannot find. The fields are final and
 * set only by the private constructor, so a holder never has a missing view.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.main.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialButton button1;
  @NonNull public final MaterialButton button2;
  @NonNull public final LottieAnimationView lottie;
  @NonNull public final TextView subTitle;
  @NonNull public final TextView title;

  private DialogPermissionBinding(LinearLayout rootView, MaterialButton button1, MaterialButton button2, LottieAnimationView lottie, TextView subTitle, TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.lottie = lottie;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated without attaching, even when attachToParent is true.
    // LayoutInflater returns the parent instead of the new view when it attaches, and bind needs
    // the layout's own root. Passing parent still gives the root layout params that suit that
    // parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was
    // missing.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) break missingId;
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      return new DialogPermissionBinding((LinearLayout) rootView, button1, button2, lottie, subTitle, title);
    }
    // This line is reached only through a break. If button1 is present but button2 is absent, id
    // is R.id.button2 and the message is the resource name of button2.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
