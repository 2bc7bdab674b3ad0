package app.media.notification;

/** Holds the media service's session for the notification. */
public final class MediaSessionHolder {
    private static MediaSessionHolder instance;
    public Object session;

    public static synchronized MediaSessionHolder get() {
        if (instance == null) instance = new MediaSessionHolder();
        return instance;
    }
}
