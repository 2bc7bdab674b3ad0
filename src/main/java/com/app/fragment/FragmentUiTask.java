/*
 * Performs UI work picked by kind, with callback and binding held as Object and cast for each
 * kind. Kind 0 dismisses the static loading dialog kept in ViewHelper.CacheCleaner. Kind 4
 * rebuilds GameFragment's list view from the refresh callback's fragment and animates the change.
 * Other kinds do nothing.
 */
package com.app.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.GameAdapter;
import com.app.qqkd6.databinding.FragmentMovieBinding;

/** UI work posted after a list was parsed; kind 0 closes the loading dialog after a failed search, kind 4 shows GameFragment's refreshed list, a tap opening the game. */
public final class FragmentUiTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object binding;

    public FragmentUiTask(int kind, Object callback, Object binding) {
        this.kind = kind;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // loadingDialog is a static field, so this dismisses whichever dialog was last
                // stored there, and it must have been set before.
                ViewHelper.CacheCleaner.loadingDialog.dismiss();
                break;
            case 4: {
                GameRefreshCallback cb = (GameRefreshCallback) callback;
                FragmentMovieBinding b = (FragmentMovieBinding) binding;
                // Started before the adapter and layout manager change, so the transition animates
                // the rebuilt list.
                TransitionManager.beginDelayedTransition(b.rv, new AutoTransition());
                GameAdapter adapter = new GameAdapter(GameFragment.getListmap(cb.fragment));
                // Taps go to a shared callback of kind 21 that holds the refresh callback.
                adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(21, cb));
                b.rv.setLayoutManager(new LinearLayoutManager(cb.fragment.context));
                b.rv.setItemAnimator(new DefaultItemAnimator());
                b.rv.setAdapter(adapter);
                break;
            }
        }
    }
}
