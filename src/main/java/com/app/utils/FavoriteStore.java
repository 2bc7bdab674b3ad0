/*
 * Keeps a list of favorite entries, each a string-keyed map, in a JSON file in the app's files
 * directory. The constructor reads the file once into items and getInstance hands out one shared
 * store. isFavorite and removeFavorite scan items by the value under one decoded key, and
 * removeFavorite writes the whole list back through save.
 */
package com.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteStore {

    static {
        // Decodes the file name constant at class load and discards the result.
        decode("1903123d2b15050b0f090f03044f560b0e13");
    }

    public final ArrayList items;

    public final Context appContext;

    public final Gson gson;

    public static FavoriteStore instance;

    public FavoriteStore(final Context context)
    {
        super();
        // Holding the application context keeps the singleton from referencing the caller's
        // activity or service.
        appContext = context.getApplicationContext();
        gson = new Gson();
        final File favFile = new File(appContext.getFilesDir(), decode("1903123d2b15050b0f090f03044f560b0e13"));
        ArrayList list;
        if (!favFile.exists()) {
            list = new ArrayList();
        } else {
            try (InputStreamReader streamReader = new InputStreamReader(new FileInputStream(favFile), decode("2d13007907"))) {
                final ArrayList loaded = (ArrayList) gson.fromJson(streamReader, new ListTypeToken().getType());
                // Gson yields null for an empty file, so that case also starts an empty list.
                list = loaded == null ? new ArrayList<>() : loaded;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                list = new ArrayList<>();
            }
        }
        items = list;
    }

    /**
     * Only the context from the first call is used; later calls return the existing store and
     * ignore their argument.
     */
    public static synchronized FavoriteStore getInstance(final Context context)
    {
        if (instance == null) {
            instance = new FavoriteStore(context);
        }
        return instance;
    }

    public final boolean save()
    {
        final File favFile = new File(appContext.getFilesDir(), decode("1903123d2b15050b0f090f03044f560b0e13"));

        // The file is rewritten in full from items each time; an IOException is printed and
        // reported as false.
        try (OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(favFile), decode("2d13007907"))) {
            gson.toJson(items, os);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Turns the hex text into bytes and undoes the running XOR chain.
    public static String decode(String hex) {
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x78);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x12);
                bytes[i] = previousByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final boolean isFavorite(final String value)
    {
        for (final HashMap next : (ArrayList<HashMap>) items) {
            // TextUtils.equals treats two nulls as equal, so a null value matches an entry that
            // lacks the key.
            if (TextUtils.equals((String) next.get(decode("0d150c")), value)) {
                return true;
            }
        }
        return false;
    }

    public final boolean removeFavorite(final String value)
    {
        // Only the first match is removed; with two entries holding the same value, the second
        // stays and isFavorite still returns true.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals((String) ((HashMap) items.get(i)).get(decode("0d150c")), value)) {
                items.remove(i);
                return save();
            }
        }
        return false;
    }

    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {}
    }
}
