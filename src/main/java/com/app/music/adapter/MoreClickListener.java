/*
 * Implemented by the handler of a row's more button, which receives that row's song map.
 */
package com.app.music.adapter;

import java.util.HashMap;

/** A tap on a song row's "more" button. */
public interface MoreClickListener {
    void onMoreClick(HashMap song);
}
