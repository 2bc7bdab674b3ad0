/*
 * Owns one MediaPlayer and one MediaSessionCompat. Session callbacks from controllers and media
 * buttons drive play, pause, skip, seek and stop against PlayQueue's items and currentIndex. play
 * resolves an item by requesting its media id with HttpRequest and handing the answer to
 * CallbackTask, and the player's prepared listener then starts playback. Every state change goes
 * through setState, which publishes the session state and, when playing or paused, refreshes the
 * notification through MediaItemLoadCallback.
 */
package com.app.music.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.app.utils.CallbackTask;

import java.util.List;

import app.media.notification.MediaItemLoadCallback;
import app.media.notification.MediaNotificationHelper;
import app.media.notification.MediaSessionHolder;
import player.PlayQueue;

import http.HttpRequest;

/** Plays PlayQueue through a MediaPlayer: each song's url is resolved from its media id, then played; the session drives it. */
public class MediaService extends MediaBrowserServiceCompat {
    /**
     * Static and replaced on each onCreate, so getPlayer returns the player of the latest service
     * instance.
     */
    private static MediaPlayer player;
    public MediaSessionCompat session;
    public int state = PlaybackStateCompat.STATE_NONE;
    private MediaBrowserCompat.MediaItem current;

    public static MediaPlayer getPlayer() {
        return player;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android 8.0 on, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(MediaNotificationHelper.decode("192c322e3e2825352f293b3b3e3621293235252239"), MediaNotificationHelper.decode("bd421863691d42400b7f461e"), NotificationManager.IMPORTANCE_LOW));
        player = new MediaPlayer();
        // Playback starts, and playing is reported, only from this listener once the player is
        // prepared.
        player.setOnPreparedListener(mp -> {
            mp.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        });
        // A finished song moves on to the next one, wrapping from the last item back to the first.
        player.setOnCompletionListener(mp -> move(1));
        session = new MediaSessionCompat(this, getClass().getSimpleName());
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            @Override
            public void onPause() {
                if (player.isPlaying()) {
                    player.pause();
                    setState(PlaybackStateCompat.STATE_PAUSED);
                }
            }

            @Override
            public void onSkipToNext() {
                move(1);
            }

            @Override
            public void onSkipToPrevious() {
                move(-1);
            }

            @Override
            public void onSeekTo(long pos) {
                player.seekTo((int) pos);
            }

            @Override
            public void onStop() {
                player.reset();
                setState(PlaybackStateCompat.STATE_STOPPED);
                // Leaves the foreground, clears the helper's flag and stops the started service,
                // undoing what play set up.
                stopForeground(true);
                MediaNotificationHelper.foregroundStarted = false;
                stopSelf();
            }
        });
        session.setActive(true);
        MediaSessionHolder.get().session = session;
        setSessionToken(session.getSessionToken());
    }

    // Resumes the paused song; any other item (a new tap rebuilds the queue) is resolved and played from the start.
    private void play() {
        PlayQueue queue = PlayQueue.getInstance();
        // The queue must be non-empty with currentIndex in range, or get throws.
        MediaBrowserCompat.MediaItem item = queue.mediaItems.get(queue.currentIndex);
        // Items are compared by reference, so only the same object while paused resumes. move
        // clears current, so skipping always reloads, even with a single item.
        if (item == current && state == PlaybackStateCompat.STATE_PAUSED) {
            player.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }
        current = item;
        MediaDescriptionCompat d = item.getDescription();
        session.setMetadata(new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, d.getMediaId()).putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, d.getTitle()).putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, d.getSubtitle())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, String.valueOf(d.getIconUri())).putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, d.getDescription()).build());
        // The old song is dropped before buffering is published, and setState reports position 0
        // while buffering rather than asking the reset player.
        player.reset();
        setState(PlaybackStateCompat.STATE_BUFFERING);
        // Starting the service keeps it running past unbinding until onStop calls stopSelf.
        startService(new Intent(this, MediaService.class));
        HttpRequest.get(d.getMediaId(), null, null).enqueue(new CallbackTask(1, this));
    }

    private void move(int step) {
        PlayQueue queue = PlayQueue.getInstance();
        int size = queue.mediaItems.size();
        // An empty queue ignores skips and song completion.
        if (size == 0) return;
        // The double modulo keeps the index in range in both directions: index 0, step -1, size 5
        // gives (-1 % 5 + 5) % 5 = 4, and index 4, step 1 gives 0.
        queue.currentIndex = ((queue.currentIndex + step) % size + size) % size;
        current = null;
        play();
    }

    private void setState(int state) {
        this.state = state;
        session.setPlaybackState(new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP)
                .setState(state, state == PlaybackStateCompat.STATE_BUFFERING ? 0 : player.getCurrentPosition(), 1f).build());
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED)
            new MediaItemLoadCallback(this, current).onSuccess(String.valueOf(current.getDescription().getIconUri()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Media-button intents sent to the started service are passed on to the session.
        MediaButtonReceiver.handleIntent(session, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets a root, and onLoadChildren answers any parent with the whole queue.
        return new BrowserRoot(getPackageName(), null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(PlayQueue.getInstance().mediaItems);
    }

    @Override
    public void onDestroy() {
        session.release();
        player.release();
        super.onDestroy();
    }
}
