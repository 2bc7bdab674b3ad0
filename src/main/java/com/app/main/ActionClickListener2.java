/*
 * Turns a click into either a config-driven dialog or a clipboard copy, depending on the action
 * fixed at construction. The dialog path reads its texts from the shared static
 * FirstActivity.config, hands the dialog and url to a DialogShowListener, shows it, and then
 * widens its window. The copy path needs the clicked View's context to reach the clipboard
 * service.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.DialogShowListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.app.utils.ConfigLoader;

import java.util.HashMap;

/**
 * action 0 shows a dialog built from config, and any other value copies url to the clipboard;
 * owner.callback must be a DownloadCallback.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final ConfigLoader owner;
    public final String url;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfigLoader baseCallback = this.owner;
                // Throws NullPointerException here if owner is null, before any other work is
                // done.
                baseCallback.getClass();
                // Serializing the config entry and parsing it back turns whatever object is stored
                // into a plain String-to-Object map; a missing entry serializes to null and yields
                // a null map.
                HashMap hashMap = (HashMap) GsonFactory.getSingletonGson().fromJson(new Gson().toJson(FirstActivity.config.get(ConfigLoader.decodeString("9649267640154d4c104b5828"))), new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {}.getType());
                DownloadCallback task = (DownloadCallback) baseCallback.callback;
                AlertDialog create = new MaterialAlertDialogBuilder(task.activity.context).setPositiveButton(ConfigLoader.decodeString("946f255c6c39414926764015"), (DialogInterface.OnClickListener) null).setNegativeButton(ConfigLoader.decodeString("94462f725a3a786924594926764015"), (DialogInterface.OnClickListener) null).setNeutralButton(ConfigLoader.decodeString("97543c7d782b4a6f384d7d3e"), (DialogInterface.OnClickListener) null).create();
                // A missing key gives the text "null", since String.valueOf prints a null value
                // that way.
                create.setTitle(String.valueOf(hashMap.get(ConfigLoader.decodeString("974c104b58286453327b5e2f"))));
                create.setMessage(String.valueOf(hashMap.get(ConfigLoader.decodeString("974c104b5828677616755e02"))));
                // The listener receives the owner, this dialog, url and the constant 2, and is
                // triggered by the show() call below.
                create.setOnShowListener(new DialogShowListener(baseCallback, create, this.url, 2));
                create.show();
                WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                // Width is nine tenths of the screen, with integer division done first: 1080 px
                // gives 108 * 9 = 972, and 1085 px gives the same 972.
                attributes.width = (task.activity.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                create.getWindow().setAttributes(attributes);
                return;
            default:
                String str = this.url;
                ConfigLoader baseCallback2 = this.owner;
                baseCallback2.getClass();
                try {
                    ((ClipboardManager) view.getContext().getSystemService(ConfigLoader.decodeString("111a100c07181b0603"))).setPrimaryClip(ClipData.newPlainText(ConfigLoader.decodeString("111a100c07181b0603"), CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeString("1a091511") + str)));
                    // The toast appears only if the copy above threw nothing; any failure,
                    // including the cast of owner.callback, ends in the catch with no message to
                    // the user.
                    Toast.makeText(((DownloadCallback) baseCallback2.callback).activity.context, ConfigLoader.decodeString("97543c7d782b457b0d607a00"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    public ActionClickListener2(ConfigLoader baseCallback, String url, int action) {
        this.action = action;
        this.owner = baseCallback;
        this.url = url;
    }
}
