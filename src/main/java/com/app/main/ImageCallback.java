/*
 * Shows one picture from a source's answer in BuyerWelfareActivity's img. The loading dialog is
 * dismissed either way, and on failure the error message is shown as a toast.
 */
package com.app.main;

import com.app.utils.ConfigLoader;
import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ViewHelper.CacheCleaner;

/** Shows the picture whose link the source answered (as plain text or inside JSON). */
public final class ImageCallback extends ConfigLoader {
    public final BuyerWelfareActivity activity;

    public ImageCallback(BuyerWelfareActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        CacheCleaner.loadingDialog.dismiss();
        // Each \/ becomes / first so that links escaped in JSON still match; a link ends at a
        // quote, an apostrophe or whitespace.
        Matcher link = Pattern.compile("https?://[^\"'\\s]+").matcher(((String) body).replace("\\/", "/"));
        // Only the first link is loaded; if there is none, the image stays as it was.
        if (link.find()) Glide.with(activity).load(link.group()).into(activity.binding.img);
    }

    @Override
    public void onFailure(Exception e) {
        CacheCleaner.loadingDialog.dismiss();
        CacheCleaner.showToast(activity, e.getMessage());
    }
}
