package com.app.music.adapter;

/** The chart list's "more" listener; MusicBangListAdapter reads the list's fragment through it. */
public interface BangListMoreClickListener {
}
