package com.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ViewHelper.CacheCleaner;

/** SheetSlideCallback for the sheet of a MusicTwoFragmentHolder's song: widens the handle line as the sheet is dragged. */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MusicLoadCallback callback;
    public final DialogMusicPlayBinding binding;

    public SheetStateCallback(MusicLoadCallback callback, DialogMusicPlayBinding binding) {
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public void onStateChanged(View view, int state) {
    }

    @Override
    public void onSlide(View view, float offset) {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        params.width = CacheCleaner.dpToPx(((MusicTwoFragmentHolder) callback.host).fragment.context, (offset + 1.0f) * 40.0f);
        binding.line.setLayoutParams(params);
    }
}
