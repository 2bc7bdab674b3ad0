/*
 * Turns a search answer into the list on SearchAppActivity. The JSON body is parsed into a map,
 * and one entry of that map is re-read as a list of rows. Both are stored on the activity before a
 * new AppListAdapter is set on rv. The loading dialog is dismissed whether the request succeeds or
 * fails.
 */
package com.app.main;

import com.app.qqkd6.adapter.AppListAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/** Results of a search sent by ResultCallback: stored on the activity and shown in its list. */
public final class AppLoadCallback extends ConfigLoader {
    public final ResultCallback resultCallback;

    public AppLoadCallback(ResultCallback resultCallback) {
        super(1);
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Object o) {
        ViewHelper.CacheCleaner.loadingDialog.dismiss();
        SearchAppActivity a = (SearchAppActivity) resultCallback.target;
        SearchAppActivity.setResultMap(a, new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() {}.getType()));
        // The entry is written back to JSON and parsed again, so Gson yields typed rows instead of
        // its default nested maps and lists.
        SearchAppActivity.setAppList(a, new Gson().fromJson(new Gson().toJson(SearchAppActivity.getResultMap(a).get(SearchResultCallback.decodeString("4d4f435a"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
        AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getAppList(a));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(16, this));
        a.binding.rv.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        ViewHelper.CacheCleaner.loadingDialog.dismiss();
    }
}
