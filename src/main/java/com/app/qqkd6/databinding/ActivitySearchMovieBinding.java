/*
 * Binds R.layout.activity_search_movie and exposes a RecyclerView, an EditText, a toolbar and a
 * ViewPager2 below a LinearLayout root. Both inflate overloads delegate to bind, which looks the
 * four views up by id and returns a binding only if all of them are present. No state is kept
 * besides these final references.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.main.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySearchMovieBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView flRv;
  @NonNull public final EditText searchEdit;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final ViewPager2 viewPager;

  /**
   * Private, and reached only from bind after every lookup has returned a view.
   */
  private ActivitySearchMovieBinding(LinearLayout rootView, RecyclerView flRv, EditText searchEdit, MaterialToolbar toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flRv = flRv;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_movie, parent, false);
    // The add is done by hand after inflation and needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMovieBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw, with id still
    // naming the view that failed.
    missingId: {
      id = R.id.fl_rv;
      RecyclerView flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) break missingId;
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The root is cast to LinearLayout without a check, matching getRoot's return type.
      return new ActivitySearchMovieBinding((LinearLayout) rootView, flRv, searchEdit, toolbar, viewPager);
    }
    // If R.id.view_pager is missing, the first three checks pass and the exception message carries
    // the view_pager resource name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
