/*
 * Routes a view click to one of several activity handlers, chosen by an integer code fixed at
 * construction, so one listener class can serve many buttons. The target and value objects are
 * stored untyped and cast in onClick according to that code. If the code and the argument types
 * disagree, a ClassCastException is thrown only when the view is clicked. Codes 0 to 5 delegate to
 * activity methods, and every other code sends a parsed link to an outside app.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.media.notification.MediaSessionHolder;
import model.ParseResult;

import com.app.utils.FavoriteStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler; any value outside 0 to 5 falls to the default branch.
     */
    public final int type;
    public final Object target;
    public final Object value;

    public ActionClickListener(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppDetailsActivity.toggleFavorite((AppDetailsActivity) target, (FavoriteStore) value, view);
                break;
            case 1:
                ((LanzouFolderActivity) target).copyText((BottomSheetDialog) value, view);
                break;
            case 2:
                MainActivity.confirmPermission((Context) target, (AlertDialog) value, view);
                break;
            case 3:
                MusicKgActivity.onMusicClick((MusicKgActivity) target, (MediaPlayer) value, view);
                break;
            case 4:
                MusicQqActivity.onMusicClick((MusicQqActivity) target, (MediaPlayer) value, view);
                break;
            case 5:
                MusicWyyActivity.onMusicClick((MusicWyyActivity) target, (MediaPlayer) value, view);
                break;
            default:
                // The default branch expects value to be a ParseResult and target a
                // MediaSessionHolder whose activity field is a VideoParseBrowserActivity.
                ParseResult videoLink = (ParseResult) value;
                MediaSessionHolder holder = (MediaSessionHolder) target;
                // Hand the link to an external player
                try {
                    Intent intent = new Intent();
                    // The action and MIME type strings are produced at runtime by
                    // MediaSessionHolder.decode.
                    intent.setAction(MediaSessionHolder.decode("7753564a415a51161b5b464d574606135e4b415a5d1c2443504e"));
                    intent.setDataAndType(Uri.parse(videoLink.getUrl()), MediaSessionHolder.decode("6043515d561c59"));
                    ((VideoParseBrowserActivity) holder.activity).startActivity(intent);
                } catch (Exception e) {
                    // Failures, such as no app able to handle the intent, are only logged, so the
                    // click then has no visible effect.
                    e.printStackTrace();
                }
                break;
        }
    }
}
