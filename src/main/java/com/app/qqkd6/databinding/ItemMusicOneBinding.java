/*
 * Binds the item_music_one layout, a MaterialCardView with singer and song text views, to typed
 * fields. inflate creates the tree and passes it to bind, which looks up the two text views by id.
 * A missing one triggers a NullPointerException naming its resource id, with a prefix from
 * stringDecrypt.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicOneBinding implements ViewBinding {
  /**
   * The same object as cardview, because the root fills both constructor slots.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView singer;

  @NonNull
  public final AppCompatTextView song;

  private ItemMusicOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView singer,
      @NonNull AppCompatTextView song) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_music_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error path below.
    missingId: {
      // The root must be a MaterialCardView, or this cast throws before the singer lookup.
      MaterialCardView _rootView = (MaterialCardView) rootView;

      id = R.id.singer;
      AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      id = R.id.song;
      AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      return new ItemMusicOneBinding((MaterialCardView) rootView, _rootView, singer, song);
    }
    // Gives the full resource name of whichever of the two ids was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 71).concat(missingId));
  }

  // Turns character pairs into bytes, then undoes a chained XOR.
  public static String stringDecrypt(String stringEncoded, int keyEncoded) {
    try {

      // The input is read as character pairs, one byte each.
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

      byte keyByte = (byte) ((byte) (keyEncoded ^ 96));

      // The first byte uses a fixed mask, and each later byte is unmasked with its decoded
      // predecessor and keyByte. For bytes 0x10 and 0x20 with keyByte 0x01, this gives 0x10 ^ 85 =
      // 0x45, then 0x45 ^ 0x20 ^ 0x01 = 0x64.
      byte previousCharacter = (byte) ((byte) (bytes[0] ^ 85));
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
