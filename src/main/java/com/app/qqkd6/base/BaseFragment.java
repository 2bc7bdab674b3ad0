/*
 * Gives fragments the same typed view binding as BaseActivity, then calls onInitView from
 * onViewCreated. lazyLoad is called only on the first onResume, so one-time loading waits until
 * the fragment is first resumed rather than created.
 */
package com.app.qqkd6.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** Inflates the subclass's view binding, calls onInitView, and lazyLoad once when the page is first shown. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public FragmentActivity context;
    public VB binding;
    /**
     * Stays true for the life of this fragment instance, so lazyLoad does not run again on later
     * resumes or when the view is recreated.
     */
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so context is non-null whenever
        // views are being created.
        context = requireActivity();
        binding = BaseActivity.inflateBinding(getClass(), inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    /**
     * Does nothing by default; subclasses override it for work that should happen once.
     */
    public void lazyLoad() {
    }
}
