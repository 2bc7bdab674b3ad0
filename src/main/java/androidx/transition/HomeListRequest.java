/*
 * Bundles three untyped references into one immutable value; readers must cast each field back to
 * the type its creator stored.
 */
package androidx.transition;

/** The home tab's list request: its fragment, binding and the list of source urls. */
public final class HomeListRequest {
    public final Object fragment;
    public final Object binding;
    public final Object urls;

    public HomeListRequest(Object fragment, Object binding, Object urls) {
        this.fragment = fragment;
        this.binding = binding;
        this.urls = urls;
    }
}
