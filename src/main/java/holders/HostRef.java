/*
 * Carries a fragment and an activity together as untyped final references, so one object can be
 * handed to a background task.
 */
package holders;

/** A screen's fragment and activity, handed to a background task. */
public final class HostRef {
    public final Object fragment;
    public final Object activity;

    public HostRef(int kind, Object fragment, Object activity, boolean flag) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
