/*
 * Lists rows pushed in by addImages; refresh and load more are turned off because nothing is
 * fetched. Subclasses keep the same list and setup and override only createAdapter.
 */
package com.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.qqkd6.adapter.ImageSniffAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The images the web sniff tab found; SniffVideoFragment and SniffAudioFragment list theirs the same way. */
public class SniffImageFragment extends BaseFragment<FragmentWallBinding> {
    final ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    /**
     * Called once, from onInitView, over the same list object that addImages fills.
     */
    BaseAdapter<HashMap<String, Object>> createAdapter() {
        return new ImageSniffAdapter(list);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(createAdapter());
    }

    public void addImages(HashMap<String, Object> map) {
        list.add(map);
        // Before the view exists binding is null; the row is kept and appears when onInitView
        // builds the adapter over the list.
        if (binding != null) binding.rv.getAdapter().notifyItemInserted(list.size() - 1);
    }
}
