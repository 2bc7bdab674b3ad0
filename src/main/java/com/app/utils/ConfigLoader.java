/*
 * Subclasses must implement both onSuccess and onFailure, since both are abstract; the static
 * helpers need no instance.
 */
package com.app.utils;

/** Base of the HTTP callbacks: the helper calls one of these on the main thread. */
public abstract class ConfigLoader {
    /**
     * callback is typed only as Object, so whatever is stored in it must be cast back by whoever
     * reads it.
     */
    public Object callback;

    public ConfigLoader(int kind) {
    }

    public abstract void onSuccess(Object body);

    public abstract void onFailure(Exception e);

    // Decoders the tree lacks: each returns its argument as it is.
    public static String decode(String s) { return s; }
    public static String decodeB(String s) { return s; }
    public static String decodeC(String s) { return s; }
    public static String decodeD(String s) { return s; }
    public static String decodeE(String s) { return s; }
    public static String decodeString(String s) { return s; }
    public static String decodeAlt(String s) { return s; }
    public static String decodeAlternate(String s) { return s; }
}
