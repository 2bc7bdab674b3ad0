/*
 * Appends a folder's next page. The parsed rows go to both of LanzouFolderActivity's lists, only
 * the new range of rv's adapter is notified, and load-more then ends as done or failed.
 */
package com.app.main;

import com.app.utils.ConfigLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/** A folder's next page: its JSON rows are appended to the list (FolderLoadTask's other mode). */
public final class FolderRefreshCallback extends ConfigLoader {
    public final FolderLoadTask task;

    public FolderRefreshCallback(FolderLoadTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public void onSuccess(Object o) {
        LanzouFolderActivity a = task.activity;
        ArrayList<HashMap<String, Object>> rows = ClickListener.rows(new Gson().fromJson((String) o, new LanzouFolderActivity.MapTypeToken().getType()), new LanzouFolderActivity.ListTypeToken().getType());
        LanzouFolderActivity.getList(a).addAll(rows);
        // Read before the append so the range starts at the old end: 20 rows plus 10 new ones
        // notifies 10 items starting at 20.
        int start = LanzouFolderActivity.getMapList(a).size();
        LanzouFolderActivity.getMapList(a).addAll(rows);
        a.binding.rv.getAdapter().notifyItemRangeInserted(start, rows.size());
        a.binding.srl.finishLoadMore(true);
    }

    @Override
    public void onFailure(Exception e) {
        task.activity.binding.srl.finishLoadMore(false);
    }
}
