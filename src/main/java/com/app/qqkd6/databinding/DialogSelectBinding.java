/*
 * Wraps the dialog_select layout, whose root is itself a RecyclerView, and exposes that view
 * through both getRoot and the rv field. inflate passes its result to bind, which casts the root
 * and looks up no ids.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.main.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;
  @NonNull public final RecyclerView rv;

  private DialogSelectBinding(RecyclerView rootView, RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the RecyclerView itself. The addView
    // that may follow needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // rv and rootView are the same object. A root of any other type fails this cast with a
    // ClassCastException.
    RecyclerView rv = (RecyclerView) rootView;

    return new DialogSelectBinding((RecyclerView) rootView, rv);
  }
}
