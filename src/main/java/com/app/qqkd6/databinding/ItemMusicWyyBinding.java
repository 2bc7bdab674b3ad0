/*
 * Binds the item_music_wyy layout, a card root with the content and name texts and the
 * MaterialButton more. The inflate overloads produce the root and bind fills the final fields
 * once, so each field stays non-null for the binding's lifetime.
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

public final class ItemMusicWyyBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;
  @NonNull public final TextView content;
  @NonNull public final MaterialButton more;
  @NonNull public final TextView name;

  private ItemMusicWyyBinding(MaterialCardView rootView, TextView content, MaterialButton more, TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicWyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicWyyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third inflate argument is always false here. When attachToParent is set, the root is
    // added with addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_music_wyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicWyyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, more, name. The first that returns null stops the block, and the
    // exception below reports that child's resource name through id.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      // The root cast holds only if the layout's top element is a MaterialCardView; otherwise it
      // throws ClassCastException.
      return new ItemMusicWyyBinding((MaterialCardView) rootView, content, more, name);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
