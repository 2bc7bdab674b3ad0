/*
 * Serves a list of already-built fragments to a ViewPager2, taking each page's id from its
 * fragment's hash code. getItemId and containsItem use the same hash rule, which
 * FragmentStateAdapter relies on to tell whether a page still exists when the list changes.
 */
package com.app.qqkd6.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // The caller's list is kept as given, so later changes to it show up here.
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new fragment each time.
        return this.mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hash code is widened to a long id.
        return this.mFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan using the same hash rule as getItemId, so the two stay consistent.
        for (Fragment fragment : this.mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
