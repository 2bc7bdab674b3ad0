/*
 * Binds the item_music_kg layout, a MaterialCardView root, to fields for its text views, icon
 * card, image and button. inflate produces the tree and hands it to bind, which looks up five
 * children by id in a fixed order. The first one missing stops the lookup and raises a
 * NullPointerException that ends with that id's resource name. stringDecrypt provides the message
 * prefix.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicKgBinding implements ViewBinding {
  /**
   * This is the same view as cardview, because the constructor receives the root twice.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  private ItemMusicKgBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull MaterialButton more,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching is done separately just below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_music_kg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicKgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, where id still names the child that was
    // not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException first.
      MaterialCardView _rootView = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and _rootView are the same object and fill both the root and cardview slots.
      return new ItemMusicKgBinding((MaterialCardView) rootView, _rootView, content, iconCard, image,
          more, name);
    }
    // Turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 6).concat(missingId));
  }

  // Turns character pairs into bytes, then undoes a chained XOR.
  public static String stringDecrypt(String stringEncoded, int keyEncoded) {
    try {

      // Takes two characters per byte and ignores an odd last character.
      int stringSize = stringEncoded.length() / 2;
      char[] stringCharacters = stringEncoded.toCharArray();
      String hexCharacters = "";

      byte[] bytes = (byte[]) java.lang.reflect.Array.newInstance(byte.class, stringSize);

      // Each character is looked up by position in the lookup string: the first of the pair
      // becomes the high four bits and the second the low four bits.
      for (int counter = 0; counter < stringSize; counter++) {
        int firstCharacter = hexCharacters.indexOf(stringCharacters[counter * 2]) << 4;
        int lastCharacter = hexCharacters.indexOf(stringCharacters[counter * 2 + 1]);
        int character = firstCharacter | lastCharacter;
        bytes[counter] = (byte) character;
      }

      byte keyByte = (byte) ((byte) (keyEncoded ^ 57));

      // Bytes are unmasked in order, each depending on the one decoded before it. For bytes 0x10
      // and 0x20 with keyByte 0x01, this gives 0x10 ^ 22 = 0x06, then 0x06 ^ 0x20 ^ 0x01 = 0x27.
      byte previousCharacter = (byte) ((byte) (bytes[0] ^ 22));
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
