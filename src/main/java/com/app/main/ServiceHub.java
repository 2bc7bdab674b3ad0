/*
 * Runs on a worker thread, sends a HEAD request for piece and posts the outcome to the main
 * thread.
 */
package com.app.main;

import android.os.Handler;
import android.os.Looper;

import com.app.utils.ConfigLoader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks type and size of one piece of a short-video answer off the main thread; kind 7 hands it to BackgroundTaskRunnable kind 2, kind 8 to kind 3. */
public final class ServiceHub extends ConfigLoader implements Runnable {
    /**
     * Shared by every instance, so one OkHttpClient and its connection pool serve all requests.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int kind;
    private final String piece;

    public ServiceHub(int kind, DownloadCallback downloadCallback, String piece) {
        super(kind);
        this.kind = kind;
        this.callback = downloadCallback;
        this.piece = piece;
    }

    @Override
    public void run() {
        // execute blocks, so run must not be called on the main thread; try-with-resources closes
        // the response.
        try (Response response = CLIENT.newCall(new Request.Builder().url(piece).head().build()).execute()) {
            // A missing header becomes the text null through String.valueOf.
            String[] parts = {String.valueOf(response.header("Content-Type")), String.valueOf(response.header("Content-Length"))};
            MAIN.post(() -> onSuccess(parts));
        } catch (Exception e) {
            MAIN.post(() -> onFailure(e));
        }
    }

    @Override
    public void onSuccess(Object parts) {
        // kind - 5 maps 7 to 2 and 8 to 3.
        new BackgroundTaskRunnable(this, (String[]) parts, piece, kind - 5).run();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
