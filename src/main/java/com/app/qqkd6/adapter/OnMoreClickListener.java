package com.app.qqkd6.adapter;

/** The source lists' "more" listener; each adapter reads its screen's list callback through it. */
public interface OnMoreClickListener {
}
