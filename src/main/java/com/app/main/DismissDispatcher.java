/*
 * Lets one dismiss-listener class serve several screens. The constructor fixes a kind and a
 * target, and onDismiss casts the target according to that kind. It then either hands the dialog
 * to the matching static handleDismiss or, for the two fragment cases, stops playback itself.
 */
package com.app.main;

import android.content.DialogInterface;

import com.app.fragment.MusicLoadCallback;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.MusicTwoFragmentHolder;
import com.app.fragment.SniffAudioFragment;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind; public final Object target;
    public DismissDispatcher(int kind, Object target){ this.kind=kind; this.target=target; }
    @Override public final void onDismiss(DialogInterface dial){
        switch(kind){
            case 0: MusicKgActivity.handleDismiss((MusicKgActivity) target, dial); return;
            case 1: MusicQqActivity.handleDismiss((MusicQqActivity) target, dial); return;
            case 2: MusicWyyActivity.handleDismiss((MusicWyyActivity) target, dial); return;
            // Kinds 3 and 4 receive a MusicLoadCallback and reach the fragment through its host.
            // The player is reset and the handler's pending runnable is removed, so neither keeps
            // running once the dialog is gone; a target of the wrong type throws
            // ClassCastException.
            case 3: MusicOneFragment f3 = (MusicOneFragment) ((MusicLoadCallback) target).host;
                    MusicOneFragment.getMediaPlayer(f3).reset();
                    MusicOneFragment.getHandler(f3).removeCallbacks(MusicOneFragment.getRunnable(f3));
                    return;
            case 4: MusicTwoFragmentHolder h4 = (MusicTwoFragmentHolder) ((MusicLoadCallback) target).host;
                    MusicTwoFragment f4 = h4.fragment;
                    MusicTwoFragment.getMediaPlayer(f4).reset();
                    MusicTwoFragment.getHandler(f4).removeCallbacks(MusicTwoFragment.getRunnable(f4));
                    return;
            default: SniffAudioFragment.handleDismiss((SniffAudioFragment) target, dial); return;
        }
    }
}
