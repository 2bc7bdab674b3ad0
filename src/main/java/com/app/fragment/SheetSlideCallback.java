/*
 * Resizes the handle line at the top of the music bottom sheet as the user drags the sheet. State
 * changes are ignored.
 */
package com.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ViewHelper.CacheCleaner;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogMusicPlayBinding binding;
    public final MusicLoadCallback callback;

    @Override
    public final void onStateChanged(View view, int state) {
    }

    // Widens the handle line as the sheet is dragged.
    @Override
    public final void onSlide(View view, float offset) {
        DialogMusicPlayBinding dialogMusicPlayBinding = this.binding;
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogMusicPlayBinding.line.getLayoutParams();
        // BottomSheetBehavior reports offsets from -1 (hidden) to 1 (expanded), so the width runs
        // from 0 to 80 dp; at offset 0 (collapsed) it is 40 dp. The context comes from the
        // callback's host, read as a MusicOneFragment.
        layoutParams.width = CacheCleaner.dpToPx(((MusicOneFragment) this.callback.host).context, (offset + 1.0f) * 40.0f);
        dialogMusicPlayBinding.line.setLayoutParams(layoutParams);
    }

    public SheetSlideCallback(MusicLoadCallback musicLoadCallback, DialogMusicPlayBinding dialogMusicPlayBinding) {
        this.callback = musicLoadCallback;
        this.binding = dialogMusicPlayBinding;
    }
}
