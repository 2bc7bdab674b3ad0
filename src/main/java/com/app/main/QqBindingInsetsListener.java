/*
 * Keeps a view clear of the system bars at the bottom by padding it with their bottom inset
 * whenever window insets arrive.
 */
package com.app.main;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ViewHelper.CacheCleaner;

/**
 * Insets 监听器
 */
public final class QqBindingInsetsListener implements OnApplyWindowInsetsListener {

    public QqBindingInsetsListener(com.app.qqkd6.base.BaseActivity activity) {
        this.activity = activity;
    }

    public final com.app.qqkd6.base.BaseActivity activity;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        Insets systemInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Every side gets dpToPx of 0 dp; only the bottom adds the system bars' bottom inset.
        v.setPadding(CacheCleaner.dpToPx(activity.context, 0f), CacheCleaner.dpToPx(activity.context, 0f), CacheCleaner.dpToPx(activity.context, 0f), CacheCleaner.dpToPx(activity.context, 0f) + systemInsets.bottom);
        // Returning CONSUMED stops the insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
