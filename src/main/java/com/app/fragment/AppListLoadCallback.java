/*
 * Handles a load-more answer for AppList1Fragment. The outer MusicLoadCallback supplies the
 * fragment as host and the binding as data. The array under LoadMoreCallback.decodeKey() is
 * appended to the fragment's current list, and only the new range is reported to the adapter.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/** The next page of an app-library folder's files, appended to the list. */
public final class AppListLoadCallback extends ConfigLoader {
    public final MusicLoadCallback outer;

    public AppListLoadCallback(MusicLoadCallback outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 0 only ends load more as failed and leaves the rows and the list visible.
        new AppListUiRunnable((FragmentAppListBinding) outer.data, 0).run();
    }

    @Override
    public void onSuccess(Object o) {
        FragmentAppListBinding binding = (FragmentAppListBinding) outer.data;
        // Fetched before parsing; it matches the current adapter's list only if no refresh has
        // replaced it in the meantime.
        ArrayList list = AppList1Fragment.getList((AppList1Fragment) outer.host);
        try {
            HashMap map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() {}.getType());
            ArrayList files = new Gson().fromJson(new Gson().toJson(map.get(LoadMoreCallback.decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            list.addAll(files);
            // Start is the old size: with 20 rows and 10 new files, positions 20 to 29 are
            // announced.
            binding.rv.getAdapter().notifyItemRangeInserted(list.size() - files.size(), files.size());
            binding.srl.finishLoadMore(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }
}
