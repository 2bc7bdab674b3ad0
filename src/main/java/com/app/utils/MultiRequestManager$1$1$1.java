package com.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps the map generic type visible to Gson at runtime.
 */
class MultiRequestManager$1$1$1 extends TypeToken<HashMap<String, Object>> {
    public MultiRequestManager$1$1$1() {}
}
