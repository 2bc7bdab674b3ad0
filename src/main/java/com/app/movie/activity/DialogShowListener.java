/*
 * A single dialog show listener covers several dialogs. It holds an owner, the dialog and a data
 * object, and when the dialog shows, onShow casts each of them to the types the chosen branch
 * expects. Some branches hand everything, including the DialogInterface, to a method on the owner.
 * Others attach listeners to the AlertDialog's three buttons, each carrying the owner, the dialog
 * and the data. The rest expand a BottomSheetDialog and attach a sheet callback.
 */
package com.app.movie.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.utils.ConfigLoader;
import com.app.main.DialogOptionClickListener;
import com.app.main.LanzouFolderActivity;
import com.app.main.OptionClickListener;
import com.app.main.R;
import com.app.qqkd6.adapter.DownAdapter;
import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.app.qqkd6.databinding.DialogTextBinding;
import com.app.fragment.MusicLoadCallback;
import com.app.fragment.SheetSlideCallback;
import com.app.fragment.SheetStateCallback;
import com.app.fragment.SniffAudioFragment;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;

import app.media.notification.MediaSessionHolder;
import model.ParseResult;

/* Dialog show listener that runs one of several setups, chosen by actionId, when the dialog appears. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Ids 0 to 6 have their own branches, and any other id runs the SniffAudioFragment branch.
     */
    public final int actionId;
    /**
     * Its type depends on the branch: a HashMap, a DialogTextBinding, a URL String, a ParseResult,
     * an AbsEntity or a DialogMusicPlayBinding.
     */
    public final Object data;
    /**
     * Cast to AlertDialog or BottomSheetDialog depending on the branch.
     */
    public final AppCompatDialog dialog;
    public final Object owner;

    /**
     * The parameter order is owner, dialog, data, id, which differs from the order the fields are
     * declared in.
     */
    public DialogShowListener(Object owner, AppCompatDialog dialog, Object data, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                ((MovieDetailsActivity) this.owner).bindDialogButtons((AlertDialog) this.dialog, (HashMap) this.data, dialogInterface);
                break;
            case 1:
                LanzouFolderActivity.onDialogShow((LanzouFolderActivity) this.owner, (BottomSheetDialog) this.dialog, (DialogTextBinding) this.data, dialogInterface);
                break;
            case 2:
                ConfigLoader callback = (ConfigLoader) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                String url = (String) this.data;
                // The returned class is discarded. The call only dereferences the owner, so a null
                // owner fails here before any listener is built.
                callback.getClass();
                // AlertDialog creates its buttons only when shown, which is why they are fetched
                // in onShow.
                View button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button3 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Positive, negative and neutral get indices 0, 1 and 2 on their own
                // OptionClickListener. Setting a listener directly on a button replaces
                // AlertDialog's built-in handler, which would otherwise dismiss the dialog on any
                // press.
                button.setOnClickListener(new OptionClickListener(callback, alertDialog, url, 0));
                button2.setOnClickListener(new OptionClickListener(callback, alertDialog, url, 1));
                button3.setOnClickListener(new OptionClickListener(callback, alertDialog, url, 2));
                break;
            case 3:
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.owner;
                AlertDialog alertDialog2 = (AlertDialog) this.dialog;
                ParseResult optionItem = (ParseResult) this.data;
                mediaSessionHolder.getClass();
                // Same pattern as action 2, except that positive and neutral use
                // DialogOptionClickListener with indices 0 and 1.
                View button4 = alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                View button5 = alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button6 = alertDialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                button4.setOnClickListener(new DialogOptionClickListener(mediaSessionHolder, alertDialog2, optionItem, 0));
                // The negative button uses the ActionClickListener from com.app.main, not the one
                // in this package, with id 6 and without the dialog.
                button5.setOnClickListener(new com.app.main.ActionClickListener(6, mediaSessionHolder, optionItem));
                button6.setOnClickListener(new DialogOptionClickListener(mediaSessionHolder, alertDialog2, optionItem, 1));
                break;
            case 4:
                ((DownAdapter) this.owner).bindDialogButtons((AlertDialog) this.dialog, (AbsEntity) this.data, dialogInterface);
                break;
            case 5:
                MusicLoadCallback musicLoadCallback = (MusicLoadCallback) this.owner;
                musicLoadCallback.getClass();
                // design_bottom_sheet is the Material library's id for the sheet container inside
                // a BottomSheetDialog. requireNonNull fails right away if it is missing, before
                // BottomSheetBehavior.from is called.
                FrameLayout frameLayout = ((BottomSheetDialog) this.dialog).findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(frameLayout);
                BottomSheetBehavior bottomSheetBehaviorFrom = BottomSheetBehavior.from(frameLayout);
                // The sheet opens fully rather than at its peek height.
                bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback receives the owner and the dialog's binding, so sheet movement can
                // be reflected in that layout.
                bottomSheetBehaviorFrom.addBottomSheetCallback(new SheetSlideCallback(musicLoadCallback, (DialogMusicPlayBinding) this.data));
                break;
            case 6:
                // Identical to action 5, except that it attaches a SheetStateCallback instead of a
                // SheetSlideCallback.
                MusicLoadCallback musicLoadCallback2 = (MusicLoadCallback) this.owner;
                musicLoadCallback2.getClass();
                FrameLayout frameLayout2 = ((BottomSheetDialog) this.dialog).findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(frameLayout2);
                BottomSheetBehavior bottomSheetBehaviorFrom2 = BottomSheetBehavior.from(frameLayout2);
                bottomSheetBehaviorFrom2.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehaviorFrom2.addBottomSheetCallback(new SheetStateCallback(musicLoadCallback2, (DialogMusicPlayBinding) this.data));
                break;
            default:
                // Like action 1, this hands the dialog, the binding and the DialogInterface to a
                // static handler on the owning fragment.
                SniffAudioFragment.onDialogShow((SniffAudioFragment) this.owner, (BottomSheetDialog) this.dialog, (DialogMusicPlayBinding) this.data, dialogInterface);
                break;
        }
    }
}
