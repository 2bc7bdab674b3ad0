// Stand-in for GsonFactory, which no registry serves: one shared Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static Gson gson;

    public static synchronized Gson getSingletonGson() {
        // A plain Gson here; GsonFactory's own tolerates wrong JSON value types instead of
        // throwing.
        if (gson == null) gson = new Gson();
        return gson;
    }
}
