/*
 * Captures HashMap<String,Object> as a Gson TypeToken for deserializing JSON objects.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ObjectMapTypeToken extends TypeToken<HashMap<String,Object>> {}
