/*
 * Handles a folder's first page. The row list in the JSON body is added to both of
 * LanzouFolderActivity's lists, a new AppListAdapter over the map list replaces rv's adapter, and
 * the refresh ends as done. A failed request ends the refresh as failed. FolderRefreshCallback
 * also uses its rows helper.
 */
package com.app.main;

import com.app.qqkd6.adapter.AppListAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A folder's first page: its JSON rows follow the sub-folders in the list (FolderLoadTask mode 0). */
public final class ClickListener extends ConfigLoader {
    public final FolderLoadTask task;

    public ClickListener(FolderLoadTask task) {
        super(1);
        this.task = task;
    }

    public static String decodeString(String s) {
        return s;
    }

    /**
     * Returns the first List value met in the map's iteration order, round-tripped through Gson
     * into the given row type; a map without any list gives an empty list.
     */
    static ArrayList<HashMap<String, Object>> rows(HashMap<String, Object> map, java.lang.reflect.Type type) {
        for (Object v : map.values()) if (v instanceof List) return new Gson().fromJson(new Gson().toJson(v), type);
        return new ArrayList<>();
    }

    @Override
    public void onSuccess(Object o) {
        LanzouFolderActivity a = task.activity;
        ArrayList<HashMap<String, Object>> rows = rows(new Gson().fromJson((String) o, new LanzouFolderActivity.MapTypeToken().getType()), new LanzouFolderActivity.ListTypeToken().getType());
        LanzouFolderActivity.getList(a).addAll(rows);
        LanzouFolderActivity.getMapList(a).addAll(rows);
        AppListAdapter adapter = new AppListAdapter(LanzouFolderActivity.getMapList(a));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(14, this));
        a.binding.rv.setAdapter(adapter);
        a.binding.srl.finishRefresh(true);
    }

    @Override
    public void onFailure(Exception e) {
        task.activity.binding.srl.finishRefresh(false);
    }
}
