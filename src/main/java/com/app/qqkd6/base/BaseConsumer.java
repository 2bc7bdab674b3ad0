/*
 * One callback shape for both taps and long presses: the view, its item and its position.
 */
package com.app.qqkd6.base;

import android.view.View;

/** The item-event listener that adapters and their callers share. */
public interface BaseConsumer<T> {
    void onItemClick(View view, T item, int position);
}
