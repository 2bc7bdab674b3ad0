/*
 * Handles a row tap by showing the loading dialog and requesting a URL built around one field of
 * the tapped item, with the response going to a MusicQqClickAction in mode 0.
 */
package com.app.main;

import android.view.View;

import com.app.qqkd6.adapter.OnMoreClickListener;
import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

import http.HttpRequest;

public final class KgDownloadClickListener implements BaseConsumer, OnMoreClickListener {
    public final MusicQqPageCallback host;
    public KgDownloadClickListener(MusicQqPageCallback host){ this.host = host; }
    @Override
    public void onItemClick(View v, Object data, int pos) {
        HashMap item = (HashMap) data; MusicQqPageCallback l = host;
        ViewHelper.CacheCleaner.showLoading(l.activity.context);
        // If the item lacks the key, get returns null and string concatenation puts the text null
        // into the URL.
        HttpRequest.get(
          MusicQqPageCallback.decodeHexString("694c5054531945501248564a5a1d1659584d455f5940091d501c145c46500e0e500f0e48481f065d09") +
          item.get(MusicQqPageCallback.decodeHexString("6c545d")) +
          MusicQqPageCallback.decodeHexString("27025d59450807494c51181a5943435901084d40515e5f"), null, null
        ).enqueue(new MusicQqClickAction(l, 0));
    }
}
