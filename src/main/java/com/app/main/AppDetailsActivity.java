/*
 * Drives an app detail screen from its intent extras. initActivity wires the insets, the favourite
 * toggle, the web view and the download dialog. It then calls request(1), which fetches the page
 * at the intent url with the default user agent and any stored cookie; AppDetailsCallback handles
 * the reply with that type. The static methods are the bodies behind the screen's listeners, and
 * setCookie lets the callback store a cookie that later requests send.
 */
package com.app.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityAppDetailsBinding;
import com.app.utils.FavoriteStore;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import http.HttpRequest;
import permission.PermissionStore;
import storage.StoragePaths;

/** An app's share page: its info and image, favourite toggle, and a download dialog (copy, open, fetch the link). */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    private String html = "";
    /**
     * Empty means no Cookie header is sent; it is set through setCookie.
     */
    private String cookie = "";

    /**
     * The page url is the intent extra under the key decryptHexXorUtf8 returns; every use of the
     * url in this class goes through here.
     */
    private static String url(AppDetailsActivity a) {
        return a.getIntent().getStringExtra(AppDetailsCallback.decryptHexXorUtf8("744a53"));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new WindowInsetsApplier(this));
        FavoriteStore store = FavoriteStore.getInstance(this);
        binding.infoImage.setOnClickListener(new ActionClickListener(0, this, store));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setDownloadListener(new DownloadStartListener(this, 0));
        binding.download.setOnClickListener(v -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(android.R.string.copy, null)
                    .setNegativeButton(android.R.string.search_go, null).setNeutralButton(android.R.string.ok, null).show();
            // The listeners are attached after show because getButton returns null before that.
            // Set this way, they replace the dialog's auto-dismiss, so each handler dismisses the
            // dialog itself. Modes 0, 1 and 2 belong to the positive, negative and neutral
            // buttons.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, dialog, 0));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener(this, dialog, 1));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DialogClickListener(this, dialog, 2));
        });
        request(1);
    }

    private void request(int type) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", WebSettings.getDefaultUserAgent(context));
        // request(0) and request(1) differ only in the type handed to AppDetailsCallback.
        if (!cookie.isEmpty()) headers.put("Cookie", cookie);
        HttpRequest.get(getLanzouUrl(this), null, headers).enqueue(new AppDetailsCallback(this, type));
    }

    public static void toggleFavorite(AppDetailsActivity a, FavoriteStore store, View v) {
        // If removeFavorite reports a removal, the tap was an unfavourite and the method stops, so
        // a second tap on a favourite removes it. Without extras nothing is added.
        if (store.removeFavorite(url(a)) || a.getIntent().getExtras() == null) return;
        HashMap<String, Object> item = new HashMap<>();
        // Every extra is stored as text, so a null extra is stored as null.
        for (String key : a.getIntent().getExtras().keySet()) item.put(key, String.valueOf(a.getIntent().getExtras().get(key)));
        store.items.add(item);
        store.save();
    }

    public static void copyToClipboard(AppDetailsActivity a, AlertDialog dialog, View v) {
        dialog.dismiss();
        CacheCleaner.copyToClipboard(a, getLanzouUrl(a));
    }

    public static void openExtraUri(AppDetailsActivity a, AlertDialog dialog, View v) {
        dialog.dismiss();
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url(a)))));
    }

    public static void fetchLinkWithPermission(AppDetailsActivity a, AlertDialog dialog, View v) {
        dialog.dismiss();
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From API 30 the write permission is not checked; below that it must already be granted.
        if (Build.VERSION.SDK_INT >= 30 || PermissionStore.hasPermission(a, write)) {
            // The loading dialog shown here is closed in startDownload.
            CacheCleaner.showLoading(a);
            a.request(0);
            return;
        }
        PermissionStore store = new PermissionStore(a);
        store.pending.add(write);
        // On a grant the method runs again and now passes the check; a denial leaves the screen as
        // it is.
        store.addListener((pkg, s, b) -> {
            if (s.granted) fetchLinkWithPermission(a, dialog, v);
        });
    }

    public static void openItemLink(AppDetailsActivity a, View v, HashMap map, int i) {
        Intent intent = new Intent(a, BrowserDownActivity.class);
        // Copies all the current extras, then overwrites the url key with the row's value.
        intent.putExtras(a.getIntent());
        intent.putExtra(AppDetailsCallback.decryptHexXorUtf8("744a53"), String.valueOf(map.get(AppDetailsCallback.decryptHexXorUtf8("744a53"))));
        a.startActivity(intent);
    }

    public static void openDetailItem(AppDetailsActivity a, View v, HashMap map, int i) {
        Intent intent = new Intent(a, AppDetailsActivity.class);
        // Each row entry becomes a string extra, so the new screen's url is the row's value under
        // the url key.
        for (Object key : map.keySet()) intent.putExtra(String.valueOf(key), String.valueOf(map.get(key)));
        a.startActivity(intent);
    }

    /**
     * The parameters follow WebView's DownloadListener.onDownloadStart.
     */
    public static void startDownload(AppDetailsActivity a, String url, String userAgent, String contentDisposition, String mimetype, long length) {
        CacheCleaner.loadingDialog.dismiss();
        String dir = StoragePaths.getRootDir() + File.separator + a.getString(R.string.app_name);
        StoragePaths.ensureDirectory(dir);
        // The file goes to the root directory, then the app name, then the guessed file name; the
        // page url is kept as the task's extend field. The two ignore calls skip Aria's permission
        // check and its occupied-path check.
        Aria.download(a).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(url(a))
                .setFilePath(dir + File.separator + URLUtil.guessFileName(url, contentDisposition, mimetype)).create();
        a.startActivity(new Intent(a, DownActivity.class));
    }

    public static void setCookie(AppDetailsActivity a, String cookie) {
        a.cookie = cookie;
    }

    /**
     * Returns the text that CacheCleaner.substringBetween gives for the markers document.cookie="
     * and the semicolon.
     */
    public static String decodeCookie(AppDetailsActivity a, String page) {
        return CacheCleaner.substringBetween(page, "document.cookie=\"", ";");
    }

    /**
     * Gives the same value as url(a), for callers outside this class.
     */
    public static String getLanzouUrl(AppDetailsActivity a) {
        return url(a);
    }

    public static String getCookie(AppDetailsActivity a) {
        return a.cookie;
    }

    public static void setHtml(AppDetailsActivity a, String html) {
        a.html = html;
    }
}
