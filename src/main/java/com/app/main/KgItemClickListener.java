/*
 * Handles a row tap on the list built by KgListCallback: it shows the loading dialog and requests
 * a URL built around one field of the tapped item.
 */
package com.app.main;

import android.view.View;

import com.app.qqkd6.adapter.OnMoreClickListener;
import com.app.qqkd6.base.BaseConsumer;

import java.util.HashMap;

import http.HttpRequest;

public final class KgItemClickListener implements BaseConsumer, OnMoreClickListener {
    public final KgListCallback host;
    public KgItemClickListener(KgListCallback host){ this.host = host; }
    @Override
    public void onItemClick(View v, Object data, int pos) {
        HashMap item = (HashMap) data; KgListCallback l = host;
        ViewHelper.CacheCleaner.showLoading(l.activity.context);
        // KgPlayCallback with index 0 dismisses the loading dialog on success or failure and, on
        // success, passes the parsed fields to the activity's play method.
        HttpRequest.get(
          KgListCallback.xorHexDecodeThird("344c5054531945501248564a5a1d1659584d455f5940091d501c145c46500e145c190e48481f065d09") +
          item.get(KgListCallback.xorHexDecodeThird("1a7f55597d79424b")) +
          KgListCallback.xorHexDecodeThird("7a025d59450807494c51181a5943435901084d40515e5f"), null, null
        ).enqueue(new KgPlayCallback(l, 0));
    }
}
