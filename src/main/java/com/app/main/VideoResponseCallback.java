/*
 * Handles the source's answer for RandomBeautiesActivity: the first http or https link found in
 * the text is played, and otherwise the loading dialog is simply closed.
 */
package com.app.main;

import com.app.utils.ConfigLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ViewHelper.CacheCleaner;

/** Plays the video whose link the source answered (as plain text or inside JSON). */
public final class VideoResponseCallback extends ConfigLoader {
    public final RandomBeautiesActivity activity;

    public VideoResponseCallback(RandomBeautiesActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    /**
     * Also used by VideoParseTask. The dialog closes, the URL is stored on the activity, then the
     * video view loads and starts it, all on the UI thread.
     */
    static void play(RandomBeautiesActivity activity, String url) {
        CacheCleaner.loadingDialog.dismiss();
        RandomBeautiesActivity.setUrl(activity, url);
        activity.binding.videoview.setUrl(url);
        activity.binding.videoview.start();
    }

    @Override
    public void onSuccess(Object body) {
        Matcher link = Pattern.compile("https?://[^\"'\\s]+").matcher(((String) body).replace("\\/", "/"));
        if (link.find()) play(activity, link.group());
        else CacheCleaner.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        CacheCleaner.loadingDialog.dismiss();
        CacheCleaner.showToast(activity, e.getMessage());
    }
}
