/*
 * Counts finished requests under a lock. On the last one, it passes the holder's fragment, binding
 * and urls, together with the gathered results and currentId, to OneFragment.updateAppList.
 */
package com.app.utils;

import com.app.fragment.OneFragment;
import com.app.qqkd6.databinding.FragmentOneBinding;

import java.util.ArrayList;

/**
 * Collects the answers of the home list's requests: each one, parsed (ResponseParser) or failed
 * (advance), counts once; when all expected answers have come in, the merged list goes to the screen.
 */
public class RequestCallback {
    public final int expected;
    public final Object request;
    public final Object results = new ArrayList<>();
    public int completed;
    public int currentId;

    public RequestCallback(int expected, Object request) {
        this.expected = expected;
        this.request = request;
    }

    /**
     * synchronized so that concurrent callers cannot both see the same count. The equality test
     * fires once: with expected 3 the third call updates the list, and with expected 0 it never
     * fires.
     */
    public synchronized void advance() {
        completed++;
        if (completed == expected) {
            androidx.transition.HomeListRequest holder = (androidx.transition.HomeListRequest) request;
            OneFragment.updateAppList((OneFragment) holder.fragment, (FragmentOneBinding) holder.binding, (ArrayList) holder.urls, (ArrayList) results, currentId);
        }
    }
}
