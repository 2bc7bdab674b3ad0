/*
 * Resolves a source URL on a new background thread, letting HttpURLConnection follow its
 * redirects, then plays the final URL on the UI thread through VideoResponseCallback.play. A
 * failure dismisses the shared loading dialog and shows the error text.
 */
package com.app.main;

import java.net.HttpURLConnection;
import java.net.URL;

import ViewHelper.CacheCleaner;

/** Follows the source's redirects off the main thread and plays the video they end at. */
public final class VideoParseTask {
    public final RandomBeautiesActivity activity;

    public VideoParseTask(RandomBeautiesActivity activity) {
        this.activity = activity;
    }

    public void execute(String api) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(api).openConnection();
                // Reading the response code sends the request, and getURL afterwards gives the
                // address after any followed redirects; the body is never read.
                connection.getResponseCode();
                String url = connection.getURL().toString();
                connection.disconnect();
                activity.runOnUiThread(() -> VideoResponseCallback.play(activity, url));
            } catch (Exception e) {
                activity.runOnUiThread(() -> CacheCleaner.loadingDialog.dismiss());
                CacheCleaner.showToast(activity, e.getMessage());
            }
        }).start();
    }
}
