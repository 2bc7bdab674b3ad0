/*
 * A process-wide singleton holding the play list and the current position as open fields. Nothing
 * here keeps currentIndex within mediaItems, so whoever writes one must keep the other in step.
 */
package player;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/** The songs the media service plays and the one it is on. */
public final class PlayQueue {
    private static PlayQueue instance;
    public ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    public int currentIndex;

    public static synchronized PlayQueue getInstance() {
        if (instance == null) instance = new PlayQueue();
        return instance;
    }
}
