package androidx.transition;

/** The home tab's list request: its fragment, binding and the list of source urls. */
public final class u16f1u16f1u16f1u16f1u16f1_2 {
    public final Object ᛱᛱᛱᛱᛶ;
    public final Object ᛱᛱᛱᛱᛷ;
    public final Object ᛱᛱᛱᛱᛸ;

    public u16f1u16f1u16f1u16f1u16f1_2(Object fragment, Object binding, Object urls) {
        this.ᛱᛱᛱᛱᛶ = fragment;
        this.ᛱᛱᛱᛱᛷ = binding;
        this.ᛱᛱᛱᛱᛸ = urls;
    }
}
