/*
 * Captures the generic HashMap<String, Object> type so Gson can deserialize into it.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class NewsTypeToken extends TypeToken<HashMap<String, Object>> {
    public NewsTypeToken() {}
}
