/*
 * A second Gson token for the same HashMap<String, Object> type.
 */
package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HlxAppMapTypeToken2 extends TypeToken<HashMap<String, Object>> {
    public HlxAppMapTypeToken2() {}
}
