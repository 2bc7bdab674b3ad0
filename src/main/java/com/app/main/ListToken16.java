/*
 * Gson type token reading a JSON array into ArrayList of HashMaps.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ListToken16 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
