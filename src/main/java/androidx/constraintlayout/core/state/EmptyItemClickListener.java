/*
 * Item-click consumer that stores a kind and does nothing when a row is tapped, whatever that kind
 * is.
 */
package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.qqkd6.base.BaseConsumer;

/** Row tap of a list that passes only a kind; kind 14 (HlxAppFragment's apps) leaves the tap to the row's own views. */
public final class EmptyItemClickListener implements BaseConsumer<Object> {
    public final int kind;

    public EmptyItemClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * Empty body. The kind field is never read here.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
    }
}
