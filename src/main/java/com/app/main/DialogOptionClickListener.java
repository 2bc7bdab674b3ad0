/*
 * Handles the two buttons of a dialog that offers a parsed link, sending the link either to the
 * player screen or to the clipboard. Both paths close the dialog first and then reach the browser
 * through the holder's activity field, which must be a VideoParseBrowserActivity or the cast
 * fails.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import model.ParseResult;
import app.media.notification.MediaSessionHolder;

import com.app.movie.activity.PlayerActivity;

public final class DialogOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final MediaSessionHolder menu;
    public final AlertDialog dialog;
    public final ParseResult result;

    public DialogOptionClickListener(MediaSessionHolder m,
                                     AlertDialog dlg,
                                     ParseResult res,
                                     int mode) {
        this.mode = mode;
        menu = m;
        dialog = dlg;
        result = res;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 plays the link in the player, any other mode copies it
        if (mode == 0) {
            MediaSessionHolder m = menu;
            // Calling getClass() on a null holder throws a NullPointerException here, before the
            // dialog is dismissed.
            m.getClass();
            dialog.dismiss();
            ParseResult r = result;

            Intent intent = new Intent();
            // Three extras go under decoded keys: the result's URL, the browser toolbar's current
            // title, and a boolean false.
            intent.putExtra(MediaSessionHolder.decode("635b42"), r.getUrl());
            intent.putExtra(MediaSessionHolder.decode("6241414455"), ((VideoParseBrowserActivity) m.activity).binding.toolbar.getTitle());
            intent.putExtra(MediaSessionHolder.decode("7f464359434f"), false);
            // An explicit target class makes the intent open PlayerActivity directly, using the
            // activity's context.
            intent.setClass(((VideoParseBrowserActivity) m.activity).context, PlayerActivity.class);
            ((VideoParseBrowserActivity) m.activity).startActivity(intent);
        } else {
            MediaSessionHolder m = menu;
            m.getClass();
            dialog.dismiss();
            ParseResult r = result;
            VideoParseBrowserActivity b = (VideoParseBrowserActivity) m.activity;
            // One decoded name serves as both the system service name and the clip label.
            ClipboardManager cm = (ClipboardManager) b.context.getSystemService(MediaSessionHolder.decode("755359454e51524f4a"));
            ClipData cd = ClipData.newPlainText(MediaSessionHolder.decode("755359454e51524f4a"), r.getUrl());
            cm.setPrimaryClip(cd);
            Toast.makeText(b.context, MediaSessionHolder.decode("f31d753431620c3244293349"), Toast.LENGTH_SHORT).show();
        }
    }
}
