/*
 * Glide delivers a cover bitmap here, and both outcomes go through show, with a failed load
 * passing null. The image page or the notification is therefore updated even when there is no
 * cover.
 */
package com.app.music.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.media.notification.MediaItemLoadCallback;
import app.media.notification.MediaNotificationHelper;

/** Receives a song's cover: kind 0 shows it in MusicActivity's image page; kind 1 (a MediaItemLoadCallback's) posts the media notification with it, or without one when it fails. */
public final class ArtworkCallback extends CustomTarget<Bitmap> {
    public final Object target;
    public final int kind;

    public ArtworkCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        show(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        show(null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    /**
     * Kind 0 needs a MusicActivity target; any other kind is treated as a MediaItemLoadCallback,
     * whose service supplies the current playback state for the notification.
     */
    private void show(Bitmap cover) {
        if (kind == 0) {
            ((MusicActivity) target).imageFragment.setImage(cover);
            return;
        }
        MediaItemLoadCallback callback = (MediaItemLoadCallback) target;
        MediaNotificationHelper.showNotification(callback.service, callback.mediaItem, cover, callback.service.state);
    }
}
