/*
 * Handles a source's first answer. It stores the parsed JSON map as info, keeps the array under
 * LoadMoreCallback.decodeKey() as appList, appends it to the fragment's list and installs a new
 * adapter whose taps go to a shared callback of kind 20.
 */
package com.app.fragment;

import com.app.qqkd6.adapter.AppListAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/** A source's first page: the answer's rows follow its folders in the list. */
public final class AppListHolder extends ConfigLoader {
    public final AppListCallback callback;

    public AppListHolder(AppListCallback callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }

    @Override
    public void onSuccess(Object o) {
        AppListFragment f = callback.fragment;
        // Parse errors are not caught here, unlike in AppList1Holder, so a malformed body or a
        // missing key throws out of onSuccess.
        AppListFragment.setInfo(f, new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() {}.getType()));
        AppListFragment.setAppList(f, new Gson().fromJson(new Gson().toJson(AppListFragment.getInfo(f).get(LoadMoreCallback.decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
        // The refresh listener cleared list first, so after a refresh it holds just these rows.
        AppListFragment.getList(f).addAll(AppListFragment.getAppList(f));
        AppListAdapter adapter = new AppListAdapter(AppListFragment.getList(f));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(20, this));
        callback.binding.rv.setAdapter(adapter);
        callback.binding.srl.finishRefresh(true);
    }

    @Override
    public void onFailure(Exception e) {
        // Only ends the refresh as failed; the previous adapter and its rows stay in place.
        callback.binding.srl.finishRefresh(false);
    }
}
