/*
 * Wraps one Glide disk-cache clear in a Runnable so it can be given to a background thread or
 * executor.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.bumptech.glide.Glide;

/** The tools tab's icon card, run on its own thread: clears Glide's disk cache, which must not run on the main thread. */
public final class DiskCacheClearTask implements Runnable {
    public final Context context;

    /**
     * The kind argument is accepted but never stored or read.
     */
    public DiskCacheClearTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
