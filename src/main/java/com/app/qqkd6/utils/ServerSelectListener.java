/*
 * Sends the server picked in a single-choice dialog. The checked row selects an id from ids, and
 * that id goes as the server parameter of a request to url. A loading indicator shows first, and
 * the answer goes to a new Session built from servers, context and layout.
 */
package com.app.qqkd6.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import http.HttpRequest;

/** Positive button of Session's server dialog: asks the url for the checked server, then Session mode 2 downloads the answer. */
public final class ServerSelectListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final ArrayList<String> ids;
    private final String url;
    private final ArrayList<HashMap<String, Object>> servers;
    private final CoordinatorLayout layout;

    public ServerSelectListener(Session session, Context context, ArrayList<String> ids, String url, ArrayList<HashMap<String, Object>> servers, CoordinatorLayout layout) {
        this.context = context;
        this.ids = ids;
        this.url = url;
        this.servers = servers;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheCleaner.showLoading(context);
        HttpRequest request = new HttpRequest();
        request.url = url;
        // ids must follow the same order as the dialog's rows. With no row checked, the position
        // is -1 and get throws IndexOutOfBoundsException.
        request.put("server", ids.get(((AlertDialog) dialog).getListView().getCheckedItemPosition()));
        request.build().execute(new Session(servers, context, layout));
    }
}
