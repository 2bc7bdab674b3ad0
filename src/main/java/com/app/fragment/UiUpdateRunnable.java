/*
 * Runnable whose action is chosen by kind. Only kind 5 does anything; any other kind does nothing
 * when run.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMovieBinding;

/** UI work posted after a page was appended; kind 5 shows GameFragment's added rows. */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object binding;

    public UiUpdateRunnable(int kind, Object callback, Object binding) {
        this.kind = kind;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // binding is cast to FragmentMovieBinding. With no adapter nothing is called;
                // otherwise the whole set is redrawn, since the added range is not known here.
                if (((FragmentMovieBinding) binding).rv.getAdapter() != null) ((FragmentMovieBinding) binding).rv.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
