/*
 * Any click dismisses the bottom sheet given to the constructor, the same way whatever the kind.
 */
package com.app.music.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The player sheet's close button (kinds 6 and 7: the two music search tabs); closing it stops the song. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public DialogButtonClickListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
