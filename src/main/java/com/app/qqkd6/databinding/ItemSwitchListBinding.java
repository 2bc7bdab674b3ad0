/*
 * Binds the item_switch_list layout, a MaterialCardView root with the two texts content and name.
 * Both inflate overloads end in bind, which looks the texts up once so callers can keep the final
 * fields.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemSwitchListBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final TextView name;

  private ItemSwitchListBinding(MaterialCardView rootView, TextView content, TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. The addView below does it when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_switch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchListBinding bind(@NonNull View rootView) {
    int id;
    // Only two children are checked. A missing one breaks out with id naming it, and the resource
    // name of that id becomes the exception message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      return new ItemSwitchListBinding((MaterialCardView) rootView, content, name);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
