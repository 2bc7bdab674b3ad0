package com.app.fragment;

import androidx.viewpager2.widget.ViewPager2;

/** The app-library pager's page listener; the tab takes no action on a page change. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
