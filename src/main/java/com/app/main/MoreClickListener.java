/*
 * Handles a click on a music list row. It reads one value from the row's map and shows the loading
 * dialog on the list activity's context. It then sends an asynchronous GET whose reply goes to a
 * MusicPlayResultCallback in mode 0.
 */
package com.app.main;

import android.view.View;

import com.app.qqkd6.adapter.OnMoreClickListener;
import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

import ViewHelper.CacheCleaner;

import http.HttpRequest;

public final class MoreClickListener implements BaseConsumer, OnMoreClickListener {
    public final MusicListCallback callback;

    public MoreClickListener(MusicListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View v, Object obj, int position) {
        // The row object must be a HashMap; any other type throws ClassCastException before the
        // loading dialog appears.
        HashMap hashMap = (HashMap) obj;
        final MusicListCallback listCallback = this.callback;
        CacheCleaner.showLoading(listCallback.activity.context);
        HttpRequest.get(MusicListCallback.decodeHexString("27273b3f38722e3b79233d2131767d3233262e34322b62763b7763356d63356c652323746d3662") + hashMap.get(MusicListCallback.decodeHexString("2636")) + MusicListCallback.decodeHexString("6971322828326a63262b3a3534"), null, null).enqueue(new MusicPlayResultCallback(listCallback, 0));
    }
}
