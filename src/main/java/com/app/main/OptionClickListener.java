/*
 * Click handler for the options of an AlertDialog about one URL. Each branch closes the dialog
 * before acting and reaches ShortVideoActivity by casting parent.callback to DownloadCallback.
 * Type 0 downloads the URL with Aria if a permission is held, type 1 opens it with an Intent, and
 * any other type copies it to the clipboard. Every branch removes a decoded character from the
 * URL, prefixes a decoded string and runs the result through ClipboardUtils.decode.
 */
package com.app.main;

import com.google.android.material.snackbar.Snackbar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.ActionClickListener;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.app.utils.ConfigLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Dismissed first in every branch, so the dialog is gone even if the action then fails.
     */
    public final AlertDialog dialog;
    public final String url;
    public final ConfigLoader parent;

    public OptionClickListener(ConfigLoader callback, AlertDialog alertDialog, String url, int type) {
        this.type = type;
        this.parent = callback;
        this.dialog = alertDialog;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ConfigLoader baseCallback = parent;
                dialog.dismiss();
                DownloadCallback downloadCallback = (DownloadCallback) baseCallback.callback;
                // Without the permission no task is created: the user gets the permission dialog
                // instead, and nothing here retries the download afterwards.
                if (permission.PermissionStore.hasPermission(downloadCallback.activity.context, ConfigLoader.decodeString("131a1f030813185f4b00020a110f150f13145576191a1a13170f0f08190402091a180619120e08061317"))) {
                    DownloadReceiver download = Aria.download(downloadCallback.activity.context);
                    String text = CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeString("1a091511") + url.replace(ConfigLoader.decodeString("2e"), ""));
                    HttpBuilderTarget target = download.load(text);
                    ShortVideoActivity shortVideoActivity = downloadCallback.activity;
                    // Uses the same path layout and Aria options as LinkActionListener's download
                    // branch, built from this class's own encoded strings and decodeString.
                    target.ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ConfigLoader.decodeString("9a5a347a5e26")).setFilePath(storage.StoragePaths.getRootDir() + ConfigLoader.decodeString("5d") + shortVideoActivity.getString(R.string.library) + ConfigLoader.decodeString("5dd25a347a5e26ab6c2a18141f57") + new SimpleDateFormat(ConfigLoader.decodeString("3a15705515554b15")).format(new Date()) + ConfigLoader.decodeString("5c560851")).create();
                    Snackbar popup = Snackbar.make(shortVideoActivity.binding.getRoot(), ConfigLoader.decodeString("9747104144194b7a3f50782d4149267640154d780a6a5c1c"), Snackbar.LENGTH_LONG);
                    // Snackbar action code 17 differs from the 18 used by LinkActionListener,
                    // which lets ActionClickListener tell the two sources apart.
                    popup.setAction(ConfigLoader.decodeString("9779117d4e2b"), new ActionClickListener(17, baseCallback));
                    popup.show();
                    return;
                }
                MainActivity.showPermissionDialog(downloadCallback.activity.context);
                return;
            case 1:
                ConfigLoader baseCallback2 = parent;
                dialog.dismiss();
                Uri parse = Uri.parse(CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeString("1a091511") + url.replace(ConfigLoader.decodeString("2e"), "")));
                Intent intent = new Intent();
                intent.setAction(ConfigLoader.decodeString("131a1f030813185f52120f041e0f4f5a1702081314556d0a1907"));
                intent.setData(parse);
                ((DownloadCallback) baseCallback2.callback).activity.startActivity(intent);
                return;
            default:
                ConfigLoader baseCallback3 = parent;
                dialog.dismiss();
                ((ClipboardManager) ((DownloadCallback) baseCallback3.callback).activity.context.getSystemService(ConfigLoader.decodeString("111a100c07181b0603"))).setPrimaryClip(ClipData.newPlainText(ConfigLoader.decodeString("111a100c07181b0603"), CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeString("1a091511") + url.replace(ConfigLoader.decodeString("2e"), ""))));
                // The toast is shown only after setPrimaryClip returns, so it confirms the copy.
                Toast.makeText(((DownloadCallback) baseCallback3.callback).activity.context, ConfigLoader.decodeString("97543c7d782b457b0d607a00"), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
