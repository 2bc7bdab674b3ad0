/*
 * A white text control shows the battery percentage only while the player controls are visible in
 * full screen. The controller calls attach first, then calls onVisibilityChanged each time the
 * controls show or hide, and that call rereads the level.
 */
package component;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** The battery level in the top corner while the controls show in full screen. */
public class BatteryComponent extends TextView implements IControlComponent {
    private ControlWrapper wrapper;

    public BatteryComponent(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setPadding(0, 24, 48, 0);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    public void attach(ControlWrapper controlWrapper) { wrapper = controlWrapper; }
    public View getView() { return this; }
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Registering with a null receiver returns the last sticky battery broadcast without
        // subscribing, so nothing needs unregistering.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Level times 100 over scale gives a percent: level 45 with scale 50 gives 90%. The
        // multiply comes first so integer division does not round it down to 0.
        if (battery != null) setText(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + "%");
        // wrapper is set only by attach, so attach must run before the first visibility change.
        setVisibility(isVisible && wrapper.isFullScreen() ? VISIBLE : GONE);
    }
    public void onPlayStateChanged(int playState) {}
    public void onPlayerStateChanged(int playerState) {}
    public void setProgress(int duration, int position) {}
    public void onLockStateChanged(boolean isLocked) {}
}
