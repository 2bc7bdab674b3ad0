/*
 * Binds the item_music_header layout, whose root is a ConstraintLayout, to a card, a RecyclerView
 * and a nested title layout. inflate creates the tree and passes it to bind, which resolves the
 * three children by id in order. The first child that is absent ends the lookup with a
 * NullPointerException naming its id. stringDecrypt builds the message prefix.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicHeaderBinding implements ViewBinding {
  /**
   * Unlike the card item bindings, this root is kept only here and is not also exposed as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView newGo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemMusicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView newGo, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and attached afterwards. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_music_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and reaches the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all three
      // children were found.
      return new ItemMusicHeaderBinding((ConstraintLayout) rootView, newGo, rv, titleLayout);
    }
    // Resolves the failed id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 11).concat(missingId));
  }

  // Turns character pairs into bytes, then undoes a chained XOR.
  public static String stringDecrypt(String stringEncoded, int keyEncoded) {
    try {

      // Each byte comes from a pair of characters, with the first giving the high nibble and the
      // second the low nibble.
      int stringSize = stringEncoded.length() / 2;
      char[] stringCharacters = stringEncoded.toCharArray();
      String hexCharacters = "";

      byte[] bytes = (byte[]) java.lang.reflect.Array.newInstance(byte.class, stringSize);

      for (int counter = 0; counter < stringSize; counter++) {
        int firstCharacter = hexCharacters.indexOf(stringCharacters[counter * 2]) << 4;
        int lastCharacter = hexCharacters.indexOf(stringCharacters[counter * 2 + 1]);
        int character = firstCharacter | lastCharacter;
        bytes[counter] = (byte) character;
      }

      byte keyByte = (byte) ((byte) (keyEncoded ^ 6));

      // The first byte is unmasked with a fixed constant. Every later byte is unmasked with the
      // result before it plus keyByte. With bytes 0x10 and 0x20 and keyByte 0x01, this gives 0x10
      // ^ 57 = 0x29, then 0x29 ^ 0x20 ^ 0x01 = 0x08.
      byte previousCharacter = (byte) ((byte) (bytes[0] ^ 57));
      bytes[0] = previousCharacter;
      for (int counter = 1; counter < stringSize; counter++) {
        byte ncoding = (byte) (previousCharacter ^ bytes[counter] ^ keyByte);
        bytes[counter] = ncoding;
        previousCharacter = ncoding;
      }

      String result = new String(bytes, "");

      return result;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return "";
  }
}
