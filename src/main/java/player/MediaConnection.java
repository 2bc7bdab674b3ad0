/*
 * A process-wide singleton that binds to MediaService through a MediaBrowserCompat and, once
 * connected, exposes the session's MediaControllerCompat. connect may be called repeatedly: the
 * browser is built once and connects only when not already connected. A screen wanting playback
 * updates calls follow. Its callback is kept and registered on the controller at once, or in
 * onConnected if no controller exists yet.
 */
package player;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.app.music.notification.MediaService;

/** The app's connection to MediaService and the controller the song lists play through. */
public final class MediaConnection extends MediaBrowserCompat.ConnectionCallback {
    private static MediaConnection instance;
    public MediaBrowserCompat browser;
    public MediaControllerCompat mediaController;
    private MediaControllerCompat.Callback follower;
    /**
     * Application context, so the static singleton keeps no activity alive.
     */
    private Context context;

    public static synchronized MediaConnection getInstance() {
        if (instance == null) instance = new MediaConnection();
        return instance;
    }

    public void connect(Context context) {
        this.context = context.getApplicationContext();
        if (browser == null) browser = new MediaBrowserCompat(this.context, new ComponentName(this.context, MediaService.class), this, null);
        if (!browser.isConnected()) browser.connect();
    }

    // The screen that follows the playing song; null stops it.
    public void follow(MediaControllerCompat.Callback callback) {
        // The old follower is unregistered first, so two screens never both receive callbacks;
        // passing null only unregisters.
        if (mediaController != null && follower != null) mediaController.unregisterCallback(follower);
        follower = callback;
        if (mediaController != null && callback != null) mediaController.registerCallback(callback);
    }

    @Override
    public void onConnected() {
        // mediaController stays null until this runs, so callers must check it before use.
        mediaController = new MediaControllerCompat(context, browser.getSessionToken());
        if (follower != null) mediaController.registerCallback(follower);
    }
}
