/*
 * Adjusts the details layout when system bar insets arrive. The view gets a fixed 10 dp padding on
 * three sides and a bottom padding that clears both the system bar and the download button, which
 * is itself lifted above the bar.
 */
package com.app.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ViewHelper.CacheCleaner;

public final class WindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final AppDetailsActivity activity;

    public WindowInsetsApplier(AppDetailsActivity appDetailsActivity) {
        this.activity = appDetailsActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        final AppDetailsActivity appDetailsActivity = this.activity;
        // Bottom padding is the inset plus 98 dp. For example, a 48 px bar at density 2 gives 48 +
        // 196 = 244 px, keeping content clear of the download button.
        view.setPadding(CacheCleaner.dpToPx(appDetailsActivity.context, 10.0f), CacheCleaner.dpToPx(appDetailsActivity.context, 10.0f), CacheCleaner.dpToPx(appDetailsActivity.context, 10.0f), insets.bottom + CacheCleaner.dpToPx(appDetailsActivity.context, 98.0f));
        ((FrameLayout.LayoutParams) appDetailsActivity.binding.download.getLayoutParams()).bottomMargin = insets.bottom + CacheCleaner.dpToPx(appDetailsActivity.context, 20.0f);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
