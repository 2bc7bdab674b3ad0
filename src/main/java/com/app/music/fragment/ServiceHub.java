/*
 * In a three-column grid, position 0 fills a row by itself and every later item takes one column.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/** The discover grid's spans: the header row takes all three columns. */
public final class ServiceHub extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 3 : 1;
    }
}
