// Stand-in for BannerViewPager, which no registry serves: pages over a ViewPager2, turned every 3 s while resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            // After the last page this scrolls back to page 0; BannerViewPager instead loops
            // endlessly, always sliding forward.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, 3000);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(-1, -1));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public void create(List<T> data) {
        adapter.data = data;
        pager.setAdapter(adapter);
        removeCallbacks(turn);
        postDelayed(turn, 3000);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (adapter == null) return;
        removeCallbacks(turn);
        if (event == Lifecycle.Event.ON_RESUME) postDelayed(turn, 3000);
    }
}
