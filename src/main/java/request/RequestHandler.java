/*
 * A Handler bound to the main looper, so anything it runs, posted from any thread, runs on the
 * main thread.
 */
package request;

import android.os.Handler;
import android.os.Looper;

/** Carries the parse's steps to the main thread. */
public class RequestHandler extends Handler {
    public RequestHandler() {
        super(Looper.getMainLooper());
    }
}
