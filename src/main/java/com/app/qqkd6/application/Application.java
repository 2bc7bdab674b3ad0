/*
 * Installs a process-wide crash handler at startup and makes the running instance reachable
 * through a static field for code that has no Context.
 */
package com.app.qqkd6.application;

import app.crash.CrashHandler;

/** The app's Application: keeps itself in a static field and installs the crash handler. */
public class Application extends android.app.Application {
    public static Application context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the crash handler is installed, so the static instance is already set
        // for anything that runs after this point.
        context = this;
        // The previous default handler is saved first, because after the next line it can no
        // longer be read back from Thread.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /** CrashHandler passes its hidden strings through this; it returns its argument unchanged. */
    public static String decode(String s) {
        return s;
    }
}
