/*
 * Gson type token for reading JSON into a HashMap<String, Object>.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HashMapToken5 extends TypeToken<HashMap<String, Object>> {
}
