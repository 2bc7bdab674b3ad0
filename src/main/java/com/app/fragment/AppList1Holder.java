/*
 * Handles the answer to a folder's file request. It parses the body as a JSON map, turns the value
 * under LoadMoreCallback.decodeKey() into a list of maps, appends it to the fragment's current
 * list and installs a new adapter on that list. A failed request shows the error layout through
 * AppListUiRunnable. A bad body is only logged, and the refresh still ends as successful with
 * whatever rows the list already held.
 */
package com.app.fragment;

import android.view.View;

import com.app.qqkd6.adapter.AppList1Adapter;
import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/** The first page of an app-library folder's files: appended to its folders and shown, a tap opens the row. */
public final class AppList1Holder extends ConfigLoader {
    public final AppListTask task;

    public AppList1Holder(AppListTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public void onFailure(Exception e) {
        // Runs on the calling thread. Any kind other than 0 ends the refresh as failed and shows
        // the layout view instead of the list.
        new AppListUiRunnable(((AppList1Fragment) task.target).binding, 2).run();
    }

    @Override
    public void onSuccess(Object o) {
        AppList1Fragment fragment = (AppList1Fragment) task.target;
        FragmentAppListBinding binding = fragment.binding;
        try {
            HashMap map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Writing the untyped value back to JSON and parsing it again turns Gson's generic
            // maps into a typed list of maps.
            ArrayList files = new Gson().fromJson(new Gson().toJson(map.get(LoadMoreCallback.decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            AppList1Fragment.getList(fragment).addAll(files);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // Built from getList after the append, so it wraps the list that bindResponse created for
        // this refresh.
        AppList1Adapter adapter = new AppList1Adapter(AppList1Fragment.getList(fragment));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(19, this));
        binding.rv.setAdapter(adapter);
        binding.srl.finishRefresh(true);
        binding.layout.setVisibility(View.GONE);
        binding.rv.setVisibility(View.VISIBLE);
    }
}
