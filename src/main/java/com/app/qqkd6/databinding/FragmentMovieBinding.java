/*
 * Binds the fragment_movie layout, whose root is itself the SmartRefreshLayout that wraps a
 * RecyclerView. inflate creates that root and hands it to bind. bind looks up only the list, then
 * reuses the root as the srl field, so rootView and srl always refer to the same object. A missing
 * list triggers a NullPointerException that names the absent resource.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the same object as rootView; callers can use either field to control refreshing.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The constructor receives the root twice, once as the root and once as the refresh layout.
   */
  private FragmentMovieBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so a null parent works as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the child view if it is missing; the root itself is the refresh layout.
    int id;
    missingId: {
      // rv is the only view looked up by id; the refresh layout needs no lookup because it is the
      // root.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a SmartRefreshLayout.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentMovieBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    // Only reachable after rv was not found, so id here is always the rv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        33).concat(missingId));
  }

  // Decodes a hex string and undoes the chained XOR keyed by the given value.
  public static String stringDecrypt(String str, int key) {
    try {
      // Two characters make one byte; an odd final character is skipped.
      int len = str.length()/2;
      char[] arr = str.toCharArray();
      byte[] data = new byte[len];
      String alpha = "";
      for (int i = 0; i < len; i++) {
        data[i] = (byte)((alpha.indexOf(arr[2 * i]) << 4) | alpha.indexOf(arr[2 * i + 1]));
      }
      // The chain key combines the caller's key with this method's own constant.
      byte k = (byte)(key ^ 0x45);
      data[0] ^= 0x2c;
      for (int i = 1; i < len; i++) {
        // Uses the previous byte after it has been decoded. For instance, with k = 0x64, a
        // previous byte 0x20 and a raw byte 0x44 give 0x44 ^ 0x20 ^ 0x64 = 0x00.
        data[i] ^= (data[i - 1] ^ k);
      }
      return new String(data, "");
    } catch(Exception e) {
      // On any exception, the stack trace is printed and an empty string is returned.
      e.printStackTrace();
      return "";
    }
  }
}
