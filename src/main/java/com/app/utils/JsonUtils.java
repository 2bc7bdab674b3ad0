/*
 * Pulls values out of JSON text either by key, using a regex plus a lenient reader, or by full
 * Gson conversion to a given type.
 */
package com.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonUtils {

    /** The value of the first "key": in the text, as raw JSON (a string without its quotes), or null. */
    public static String json(String text, String key) {
        // Pattern.quote keeps regex characters in the key literal. The match may sit inside a
        // nested object.
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:").matcher(text);
        if (!m.find()) return null;
        JsonReader reader = new JsonReader(new StringReader(text.substring(m.end())));
        reader.setLenient(true);
        // Only one value is read after the colon, and the rest of the text is ignored. For
        // {"a":1,"b":2} and key a the result is "1".
        JsonElement value = JsonParser.parseReader(reader);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static <T> T json(String text, Type type, Gson gson) {
        return gson.fromJson(text, type);
    }
}
