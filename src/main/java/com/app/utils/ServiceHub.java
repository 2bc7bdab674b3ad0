/*
 * Bundles the objects the home list's requests share, so each request reuses one executor and one
 * Gson.
 */
package com.app.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What the home list's requests share: the context, the executor that parses the answers and one Gson. */
public final class ServiceHub {
    public final Context context;
    /**
     * newFixedThreadPool(4) keeps four threads and queues further tasks, so a fifth parse waits
     * for a free thread.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Gson gson = new Gson();

    public ServiceHub(Context context) {
        this.context = context;
    }

    /** The request header's name, a hidden string the tree lacks: blank at run time. */
    public static String decodeText() {
        return "";
    }
}
