/*
 * Holder for one fixed AtlasActivity reference.
 */
package com.app.main;

/** Holds the image-set screen a response callback fills. */
public final class ActivityHolder {
    public final AtlasActivity activity;

    public ActivityHolder(AtlasActivity activity) {
        this.activity = activity;
    }
}
