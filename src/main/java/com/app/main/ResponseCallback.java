/*
 * Collects every link in an image-set answer and passes each one, in order, to
 * BackgroundTaskRunnable. On failure, the error message is shown as a toast on AtlasActivity.
 */
package com.app.main;

import com.app.utils.ConfigLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ViewHelper.CacheCleaner;

/** Adds every link of the image-set answer to the screen's list (kind 0 after a GET, 1 after a POST). */
public final class ResponseCallback extends ConfigLoader {
    public final int kind;

    public ResponseCallback(AtlasActivity activity, int kind) {
        super(kind);
        this.kind = kind;
        // onFailure casts callback back to ActivityHolder to reach the activity.
        this.callback = new ActivityHolder(activity);
    }

    @Override
    public void onSuccess(Object body) {
        Matcher link = Pattern.compile("https?://[^\"'\\s]+").matcher(((String) body).replace("\\/", "/"));
        while (link.find()) {
            String url = link.group();
            // The name is the text after the last slash, so a link ending in /a/1.jpg gives 1.jpg.
            // run is called directly, on this thread.
            new BackgroundTaskRunnable(this, new String[]{url.substring(url.lastIndexOf('/') + 1), "0"}, url, kind).run();
        }
    }

    @Override
    public void onFailure(Exception e) {
        CacheCleaner.showToast(((ActivityHolder) callback).activity, e.getMessage());
    }
}
