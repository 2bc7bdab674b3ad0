/*
 * Keeps one lazily created, process-wide holder whose session and activity fields are plain
 * mutable slots that any caller may set or read.
 */
package app.media.notification;

/** Holds the media service's session for the notification. */
public final class MediaSessionHolder {
    private static MediaSessionHolder instance;
    public Object session;
    public Object activity;

    // A decoder the tree lacks: returns its argument as it is.
    public static String decode(String s) { return s; }

    /**
     * Synchronized so that two threads calling it first at the same time still share one instance.
     */
    public static synchronized MediaSessionHolder get() {
        if (instance == null) instance = new MediaSessionHolder();
        return instance;
    }
}
