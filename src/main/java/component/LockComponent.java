/*
 * An image button on the left edge toggles the player's control lock and shows and hides with the
 * controls. Its selected state mirrors the lock, so the selector drawable can switch images.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.main.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** A button at the side that locks and unlocks the controls. */
public class LockComponent extends ImageView implements IControlComponent {
    private ControlWrapper wrapper;

    public LockComponent(Context context) {
        super(context);
        setImageResource(R.drawable.dkplayer_selector_lock_button);
        setPadding(48, 24, 24, 24);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        // The click goes through wrapper, so attach must have run before the first tap.
        setOnClickListener(v -> wrapper.toggleLockState());
        setVisibility(GONE);
    }

    public void attach(ControlWrapper controlWrapper) { wrapper = controlWrapper; }
    public View getView() { return this; }
    public void onVisibilityChanged(boolean isVisible, Animation anim) { setVisibility(isVisible ? VISIBLE : GONE); }
    public void onPlayStateChanged(int playState) {}
    public void onPlayerStateChanged(int playerState) {}
    public void setProgress(int duration, int position) {}
    /**
     * The selected state follows the lock state the controller reports back, not the click itself.
     */
    public void onLockStateChanged(boolean isLocked) { setSelected(isLocked); }
}
