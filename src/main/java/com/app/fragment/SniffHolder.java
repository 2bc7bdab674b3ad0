/*
 * For every resource the page loads, sends a HEAD request through one shared OkHttpClient. It then
 * hands the Content-Type and Content-Length values, with the url, to BackgroundTaskRunnable on the
 * main thread. Urls that OkHttp cannot parse as http or https, and urls this client has seen
 * before, are skipped.
 */
package com.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.app.main.BackgroundTaskRunnable;
import com.app.utils.ConfigLoader;
import com.just.agentweb.WebViewClient;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The sniff tab's web client: asks for the type and size of every resource the page loads; BackgroundTaskRunnable kind 8 files it. */
public final class SniffHolder extends WebViewClient {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final SniffWebFragment fragment;
    /**
     * Urls already asked about. They are kept for this client's whole life, so a reload of the
     * same page asks nothing again.
     */
    private final HashSet<String> seen = new HashSet<>();

    public SniffHolder(SniffWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        HttpUrl httpUrl = HttpUrl.parse(url);
        // seen.add returns false for a repeat, so each url is asked about only once.
        if (httpUrl == null || !seen.add(url)) return;
        ConfigLoader callback = new ConfigLoader(8) {
            @Override
            public void onSuccess(Object parts) {
                new BackgroundTaskRunnable(this, (String[]) parts, url, 8).run();
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        };
        // Here this is the SniffHolder, so the loader's callback field points at this web client
        // rather than at the anonymous loader.
        callback.callback = this;
        CLIENT.newCall(new Request.Builder().url(httpUrl).head().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A missing header becomes the text null. OkHttp calls this on its own thread, so
                // the response is closed here and the result is posted to the main looper.
                String[] parts = {String.valueOf(response.header("Content-Type")), String.valueOf(response.header("Content-Length"))};
                response.close();
                MAIN.post(() -> callback.onSuccess(parts));
            }
        });
    }
}
