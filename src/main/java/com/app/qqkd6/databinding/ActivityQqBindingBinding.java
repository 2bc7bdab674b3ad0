/*
 * Wraps the view tree of R.layout.activity_qq_binding and gives typed, final references to six of
 * its child views. Callers either inflate the layout through one of the inflate overloads or pass
 * an already-inflated root to bind, and both paths end in bind. bind looks up every child by id
 * and constructs the object only when all six are found. No other state is kept, so each call
 * yields a fresh, independent set of references.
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
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityQqBindingBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. bind casts the passed view to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView textview;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout inputLayout;
  @NonNull public final TextInputEditText input;
  @NonNull public final MaterialButton bind;
  @NonNull public final MaterialButton unbind;

  /**
   * Private, because instances are created only in bind after every view has been found, so none
   * of the public fields is ever null.
   */
  private ActivityQqBindingBinding(LinearLayout rootView, TextView textview, MaterialToolbar toolbar, TextInputLayout inputLayout, TextInputEditText input, MaterialButton bind, MaterialButton unbind) {
    this.rootView = rootView;
    this.textview = textview;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.input = input;
    this.bind = bind;
    this.unbind = unbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument form when the view goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view below, so the returned root is the
    // inflated layout itself rather than the parent that inflate with true would return.
    View root = inflater.inflate(R.layout.activity_qq_binding, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqBindingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it at the missing view's
    // id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) break missingId;
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) break missingId;
      id = R.id.bind;
      MaterialButton bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) break missingId;
      id = R.id.unbind;
      MaterialButton unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) break missingId;
      // Reached only when all six lookups returned a view.
      return new ActivityQqBindingBinding((LinearLayout) rootView, textview, toolbar, inputLayout, input, bind, unbind);
    }
    // Example: if the layout has no view with R.id.input, id still equals R.id.input after the
    // break, and the message is that id's full resource name; the first missing view in lookup
    // order is the one reported.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
