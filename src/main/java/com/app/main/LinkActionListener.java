/*
 * Click handler built from a ConfigLoader whose callback field must hold a DownloadCallback,
 * through which it reaches ShortVideoActivity. Type 0 copies a link to the clipboard and shows a
 * toast. Any other type queues an Aria download of the link into the library folder and offers a
 * snackbar action.
 */
package com.app.main;

import com.google.android.material.snackbar.Snackbar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.movie.activity.ActionClickListener;
import com.arialyy.aria.core.Aria;
import com.app.utils.ConfigLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LinkActionListener implements View.OnClickListener {
    public final int type;
    public final String link;
    public final ConfigLoader parent;

    public LinkActionListener(ConfigLoader callback, String link, int type) {
        this.type = type;
        this.parent = callback;
        this.link = link;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            // The link is prefixed with a decoded string and passed through ClipboardUtils.decode
            // before copying; any failure, including a failed cast of parent.callback, is only
            // logged.
            case 0:
                try {
                    String str = link;
                    ((ClipboardManager) view.getContext().getSystemService(ConfigLoader.decodeAlt("4369637f746b687570"))).setPrimaryClip(ClipData.newPlainText(ConfigLoader.decodeAlt("4369637f746b687570"), CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeAlt("487a6662") + str)));
                    Toast.makeText(((DownloadCallback) parent.callback).activity.context, ConfigLoader.decodeAlt("c5274f0e0b5836087e130973"), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                ConfigLoader baseCallback = parent;
                String str2 = link;
                DownloadCallback downloadCallback = (DownloadCallback) baseCallback.callback;
                // Unlike the copy branch, this one removes a decoded character from the link
                // first. The target path joins the storage root, the library string resource, a
                // decoded segment, the current time in a decoded date pattern, and a decoded
                // suffix. Aria's own permission and path-in-use checks are skipped. This branch
                // has no try block, so exceptions propagate.
                Aria.download(downloadCallback.activity.context).load(CommonUtils.ClipboardUtils.decode(ConfigLoader.decodeAlt("487a6662") + str2.replace(ConfigLoader.decodeAlt("7c"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ConfigLoader.decodeAlt("c82947092d55")).setFilePath(storage.StoragePaths.getRootDir() + ConfigLoader.decodeAlt("0f") + downloadCallback.activity.getString(R.string.library) + ConfigLoader.decodeAlt("0fa12947092d55d81f596b676c24") + new SimpleDateFormat(ConfigLoader.decodeAlt("6866032666263866")).format(new Date()) + ConfigLoader.decodeAlt("0e257b22")).create();
                Snackbar popup = Snackbar.make(downloadCallback.activity.binding.getRoot(), ConfigLoader.decodeAlt("c5346332376a38094c230b5e323a550533663e0b79192f6f"), Snackbar.LENGTH_LONG);
                // The action hands the same parent to ActionClickListener with code 18.
                popup.setAction(ConfigLoader.decodeAlt("c50a620e3d58"), new ActionClickListener(18, baseCallback));
                popup.show();
                return;
        }
    }
}
