/*
 * One static int that every class reading or writing it shares; it starts at 0.
 */
package com.app.utils;

/** A flag that DownAdapter reads before it stops or cancels a task. */
public final class AppFlags {
    public static int flag;
}
