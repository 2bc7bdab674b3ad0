/*
 * Provides typed access to the RecyclerView and SmartRefreshLayout in the fragment_music_list
 * layout, whose root is a CoordinatorLayout. Each inflate overload inflates the layout and calls
 * bind. bind finds rv and then srl by id, and succeeds only if both are present. Otherwise it
 * throws a NullPointerException whose message ends with the resource name of the first missing
 * view.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMusicListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Non-null once constructed, because bind refuses to build the holder without it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * A separate child of the coordinator root, not the root itself, so it has its own lookup.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMusicListBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which leaves the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView below is the only place the
    // view joins the parent.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // rv is checked before srl; if both are missing, the error names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Both lookups passed; the root must be a CoordinatorLayout, or the cast throws a
      // ClassCastException.
      return new FragmentMusicListBinding((CoordinatorLayout) rootView, rv, srl);
    }
    // Resolves the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        110).concat(missingId));
  }

  // Decodes a hex string and undoes the chained XOR keyed by the given value.
  public static String stringDecrypt(String str, int key) {
    try {
      // Half the input length, rounded down, sets the output size.
      int len = str.length()/2;
      char[] arr = str.toCharArray();
      byte[] data = new byte[len];
      String alpha = "";
      for (int i = 0; i < len; i++) {
        data[i] = (byte)((alpha.indexOf(arr[2 * i]) << 4) | alpha.indexOf(arr[2 * i + 1]));
      }
      // Combines the caller's key with this method's constant to get the chain key.
      byte k = (byte)(key ^ 0x13);
      data[0] ^= 0x32;
      for (int i = 1; i < len; i++) {
        // Decodes left to right, feeding each decoded byte into the next. For instance, with k =
        // 0x7d, a previous byte 0x01 and a raw byte 0x7c give 0x7c ^ 0x01 ^ 0x7d = 0x00.
        data[i] ^= (data[i - 1] ^ k);
      }
      return new String(data, "");
    } catch(Exception e) {
      // Failures are printed rather than thrown, and the method then falls back to an empty
      // string.
      e.printStackTrace();
      return "";
    }
  }
}
