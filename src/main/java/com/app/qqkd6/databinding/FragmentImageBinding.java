/*
 * Binds the views of the fragment_image layout to typed fields so callers can reach the image and
 * its card without repeated lookups. Both inflate overloads build the root view and pass it to
 * bind, which finds each required child by id and builds the holder through the private
 * constructor. Callers can also use bind directly on a view inflated elsewhere. A failed lookup
 * ends in a NullPointerException naming the missing resource, with the message prefix produced by
 * stringDecrypt.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentImageBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialCardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Overload used by the single-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params from the
    // parent, and leaves the adding to the next step. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it holds exactly the id that failed;
      // image is checked before image_card.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The cast only succeeds when the layout root is a ConstraintLayout; otherwise a
      // ClassCastException leaves bind.
      return new FragmentImageBinding((ConstraintLayout) rootView, image, imageCard);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        87).concat(missingId));
  }

  // Decodes a hex string and undoes the chained XOR keyed by the given value.
  public static String stringDecrypt(String str, int key) {
    try {
      // Integer division drops a trailing odd character: a 5-character input gives len 2, and the
      // fifth character is never read.
      int len = str.length()/2;
      char[] arr = str.toCharArray();
      byte[] data = new byte[len];
      String alpha = "";
      // Each byte takes its high nibble from the position of the first character in alpha and its
      // low nibble from the second.
      for (int i = 0; i < len; i++) {
        data[i] = (byte)((alpha.indexOf(arr[2 * i]) << 4) | alpha.indexOf(arr[2 * i + 1]));
      }
      // The caller's key is mixed with a constant specific to this method before it is used in the
      // chain.
      byte k = (byte)(key ^ 0x7a);
      data[0] ^= 0xe;
      // data[i - 1] is already decoded when byte i is processed, so each byte depends on the
      // decoded one before it. For instance, with k = 0x2d, a decoded first byte 0x41 and a raw
      // second byte 0x70 give 0x70 ^ 0x41 ^ 0x2d = 0x1c.
      for (int i = 1; i < len; i++) {
        data[i] ^= (data[i - 1] ^ k);
      }
      return new String(data, "");
    } catch(Exception e) {
      // Any failure, such as an index past the array or an unsupported charset name, is printed
      // and turned into an empty result instead of being thrown.
      e.printStackTrace();
      return "";
    }
  }
}
