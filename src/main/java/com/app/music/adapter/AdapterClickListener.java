/*
 * Routes a click on a list row to a static handler chosen by an integer type code. It passes along
 * the adapter, row data and position captured when the listener was built. Codes 0 to 4 cast the
 * adapter to one specific music adapter class and the row to a string-keyed map. Any other code
 * falls back to the base adapter's generic item-click dispatch.
 */
package com.app.music.adapter;

import android.view.View;

import com.app.qqkd6.adapter.MusicKgAdapter;
import com.app.qqkd6.adapter.MusicQqAdapter;
import com.app.qqkd6.adapter.MusicWyyAdapter;
import com.app.qqkd6.base.BaseAdapter;

import java.util.HashMap;

/**
 * 根据类型将列表项的点击事件分发到对应适配器的处理方法。
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final BaseAdapter adapter;
    public final Object item;
    public final int position;
    /**
     * For codes 0 to 4 this must match the runtime class of adapter, or the cast in onClick throws
     * ClassCastException when the row is clicked.
     */
    public final int clickType; // 选择由哪个适配器处理点击

    public AdapterClickListener(BaseAdapter adapter, Object item, int position, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // 使用 switch 根据类型调用不同适配器的处理方法
        switch (clickType) {
            // The HashMap cast checks only the raw type, so a map holding unexpected value types
            // fails later, inside the handler.
            case 0:
                MusicAdapter.dispatchMoreClick((MusicAdapter) adapter, (HashMap<String, Object>) item, position, v);
                break;
            case 1:
                MusicBangListAdapter.dispatchMoreClick((MusicBangListAdapter) adapter, (HashMap<String, Object>) item, position, v);
                break;
            case 2:
                MusicKgAdapter.dispatchMoreClick((MusicKgAdapter) adapter, (HashMap<String, Object>) item, position, v);
                break;
            case 3:
                MusicQqAdapter.dispatchMoreClick((MusicQqAdapter) adapter, (HashMap<String, Object>) item, position, v);
                break;
            case 4:
                MusicWyyAdapter.dispatchMoreClick((MusicWyyAdapter) adapter, (HashMap<String, Object>) item, position, v);
                break;
            // Any value outside 0 to 4, negatives included, ends up here without casts, so item
            // may be of any type.
            default:
                BaseAdapter.dispatchItemClick(adapter, item, position, v);
                break;
        }
    }

}
