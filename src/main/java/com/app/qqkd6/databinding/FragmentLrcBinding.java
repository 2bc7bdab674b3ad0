/*
 * Wraps the fragment_lrc layout, whose ConstraintLayout root holds a single LrcView, in a typed
 * holder. Either inflate overload produces the root and then calls bind, which checks that the
 * lyric view exists before creating the holder through the private constructor. When the view is
 * absent, bind throws a NullPointerException carrying the resource name.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;

import me.wcy.lrcview.LrcView;

public final class FragmentLrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the lrcview id in bind and guaranteed non-null once a binding exists.
   */
  @NonNull
  public final LrcView lrcview;

  private FragmentLrcBinding(@NonNull ConstraintLayout rootView, @NonNull LrcView lrcview) {
    this.rootView = rootView;
    this.lrcview = lrcview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attaching waits for
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLrcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the child view if it is missing.
    int id;
    missingId: {
      // With only one required view, the label block has a single exit path, and id always names
      // lrcview when it is taken.
      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentLrcBinding((ConstraintLayout) rootView, lrcview);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        121).concat(missingId));
  }

  // Decodes a hex string and undoes the chained XOR keyed by the given value.
  public static String stringDecrypt(String str, int key) {
    try {
      // Each output byte consumes two characters, so an input of length n gives n / 2 bytes.
      int len = str.length()/2;
      char[] arr = str.toCharArray();
      byte[] data = new byte[len];
      String alpha = "";
      for (int i = 0; i < len; i++) {
        data[i] = (byte)((alpha.indexOf(arr[2 * i]) << 4) | alpha.indexOf(arr[2 * i + 1]));
      }
      // Derives the chain key from the caller's key and this method's constant.
      byte k = (byte)(key ^ 0x25);
      // Only the first byte is unmasked with a fixed value; the loop handles the rest.
      data[0] ^= 0x79;
      // Every later byte is XORed with the decoded byte before it and with k, so one corrupted
      // byte affects the next one as well.
      for (int i = 1; i < len; i++) {
        data[i] ^= (data[i - 1] ^ k);
      }
      return new String(data, "");
    } catch(Exception e) {
      // Prints the failure and returns an empty string instead of letting the exception reach
      // bind.
      e.printStackTrace();
      return "";
    }
  }
}
