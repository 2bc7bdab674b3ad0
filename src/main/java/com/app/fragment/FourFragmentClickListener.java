package com.app.fragment;

import android.view.View;

/**
 * One listener class serves ten FourFragment click handlers; the type fixed at construction picks
 * which one runs, so one instance is needed per distinct handler.
 */
public final class FourFragmentClickListener implements View.OnClickListener {
    // Selects which FourFragment click handler runs
    public final int type;
    public final FourFragment fragment;

    public FourFragmentClickListener(FourFragment fourFragment, int n) {
        this.type = n;
        this.fragment = fourFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 8 map to the handlers in order; any other value, negatives included, falls
        // through to onItemFourClick.
        switch (this.type) {
            case 0: {
                FourFragment.onIconPickerClick(this.fragment, view);
                return;
            }
            case 1: {
                FourFragment.onClearCacheClick(this.fragment, view);
                return;
            }
            case 2: {
                FourFragment.onDownloadClick(this.fragment, view);
                return;
            }
            case 3: {
                FourFragment.onShareClick(this.fragment, view);
                return;
            }
            case 4: {
                FourFragment.onShareAltClick(this.fragment, view);
                return;
            }
            case 5: {
                FourFragment.onLoveClick(this.fragment, view);
                return;
            }
            case 6: {
                FourFragment.onItemOneClick(this.fragment, view);
                return;
            }
            case 7: {
                FourFragment.onItemTwoClick(this.fragment, view);
                return;
            }
            case 8: {
                FourFragment.onItemThreeClick(this.fragment, view);
                return;
            }
            default: {
                FourFragment.onItemFourClick(this.fragment, view);
                return;
            }
        }
    }
}
