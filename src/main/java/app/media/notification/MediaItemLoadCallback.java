/*
 * Loads artwork for a media item once its URL arrives. onSuccess casts the delivered object to a
 * String and passes it to Glide as a bitmap request at immediate priority, with an ArtworkCallback
 * holding this callback as the target. Failures are ignored.
 */
package app.media.notification;

import android.support.v4.media.MediaBrowserCompat.MediaItem;

import com.app.music.activity.ArtworkCallback;
import com.app.music.notification.MediaService;
import com.app.qqkd6.application.Application;
import com.app.utils.ConfigLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public final class MediaItemLoadCallback extends ConfigLoader {
    public final MediaService service;
    public final MediaItem mediaItem;

    public MediaItemLoadCallback(MediaService service, MediaItem mediaItem) {
        super(1);
        this.service = service;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onSuccess(Object obj) {
        Glide.with(Application.context).asBitmap().load((String)obj).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).into(new ArtworkCallback(this, 1));
    }

    @Override
    public void onFailure(Exception e) {
    }

}
