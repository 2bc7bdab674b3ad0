package com.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps the map generic type visible to Gson at runtime.
 */
class Utils$1$1 extends TypeToken<HashMap<String, Object>> {
    public Utils$1$1() {}
}
