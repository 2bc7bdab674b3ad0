/*
 * Builds and runs one OkHttp request from a URL, a header map and a parameter map, all set before
 * enqueue. call() turns them into an OkHttp call on the shared client. The enqueue overloads
 * differ only in how the outcome comes back: the ConfigLoader one posts success or failure to the
 * main thread, and the network.Callback one adapts onto it. The builder-style methods return the
 * same object, so calls chain.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.app.utils.ConfigLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request. A GET (made by {@link #get}) puts the params in the query; otherwise params,
 * when there are any, go in a form body of a POST.
 */
public class HttpRequest {
    /**
     * One client shared by every request, so connections and threads are pooled across the app.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Main-looper handler through which every ConfigLoader outcome is delivered.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    boolean get;

    public static HttpRequest get(String url, HashMap<String, String> params, HashMap<String, String> headers) {
        HttpRequest r = new HttpRequest();
        r.url = url;
        r.get = true;
        // The caller's maps are used as they are, not copied, so later addParam or addHeader calls
        // write into them.
        if (params != null) r.params = params;
        if (headers != null) r.headers = headers;
        return r;
    }

    public void addHeader(String name, String value) { headers.put(name, value); }
    public void setHeader(String name, String value) { headers.put(name, value); }
    public void header(String name, String value) { headers.put(name, value); }
    public void setUserAgent(String name, String value) { headers.put(name, value); }
    public void addParam(String name, Object value) { params.put(name, String.valueOf(value)); }
    public void put(String name, Object value) { params.put(name, String.valueOf(value)); }

    public HttpRequest build() { return this; }
    public HttpRequest send() { return this; }
    public HttpRequest newCall() { return this; }
    public HttpRequest execute() { return this; }
    public HttpRequest request() { return this; }
    public HttpRequest getRequest() { return this; }

    Call call() {
        // HttpUrl.get throws IllegalArgumentException when the URL is not a well-formed http or
        // https address; the ConfigLoader overload catches that.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        Request.Builder b = new Request.Builder();
        if (params != null && !params.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (get) u.setQueryParameter(e.getKey(), e.getValue());
                else form.add(e.getKey(), e.getValue());
            }
            // A non-GET request with no params gets no body and so goes out as OkHttp's default
            // GET.
            if (!get) b.post(form.build());
        }
        // Request.Builder.header replaces any earlier value, so each name is sent once, with the
        // map's value.
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) b.header(e.getKey(), e.getValue());
        return CLIENT.newCall(b.url(u.build()).build());
    }

    public void enqueue(Callback cb) { call().enqueue(cb); }

    public void enqueue(ConfigLoader cb) {
        Call call;
        try {
            call = call();
        } catch (IllegalArgumentException e) { // not a URL: reported like any other failure
            // Posted rather than called directly, so this failure, like every other outcome here,
            // reaches the main thread after enqueue has returned.
            MAIN.post(() -> cb.onFailure(e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { MAIN.post(() -> cb.onFailure(e)); }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, and any status, error codes included,
                // is delivered as success with its body text.
                String body = response.body().string();
                MAIN.post(() -> cb.onSuccess(body));
            }
        });
    }

    public void execute(ConfigLoader cb) { enqueue(cb); }

    public void enqueue(network.Callback<String> cb) {
        enqueue(new ConfigLoader(1) {
            @Override
            public void onSuccess(Object body) { cb.onSuccess((String) body); }

            @Override
            public void onFailure(Exception e) { cb.onFailure(e.getMessage()); }
        });
    }
}
