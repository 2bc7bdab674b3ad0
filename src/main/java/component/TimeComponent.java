/*
 * A clock label for the video controller, anchored top-end and hidden at first. It reads the time
 * only when the controller shows or hides its controls, so a clock left on screen does not tick.
 * It never uses the control wrapper.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** The clock in the top corner while the controls show. */
public class TimeComponent extends TextView implements IControlComponent {
    public TimeComponent(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setPadding(0, 24, 160, 0);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    public void attach(ControlWrapper controlWrapper) {}
    public View getView() { return this; }
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Formatted afresh on each call in 24-hour form, for example 14:05, with digits from the
        // default locale.
        setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        // Follows the controls, so the clock is visible exactly when they are.
        setVisibility(isVisible ? VISIBLE : GONE);
    }
    public void onPlayStateChanged(int playState) {}
    public void onPlayerStateChanged(int playerState) {}
    public void setProgress(int duration, int position) {}
    public void onLockStateChanged(boolean isLocked) {}
}
