package com.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps the list-of-maps generic type visible to Gson at runtime.
 */
class MultiRequestManager$1$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MultiRequestManager$1$1$2() {}
}
