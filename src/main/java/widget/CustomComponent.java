/*
 * Two labels for the video controller, speed and proportion. Their ids are R.id.speed and
 * R.id.proportion, so the hosting screen can find them and attach the clicks. The component starts
 * hidden and follows the controls' visibility.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.main.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** The speed and proportion rows above the bottom bar; the screen sets what they open. */
public class CustomComponent extends LinearLayout implements IControlComponent {
    public CustomComponent(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        setPadding(0, 0, 24, 120);
        addRow(R.id.speed, R.string.video_speed);
        addRow(R.id.proportion, R.string.video_proportion);
        setVisibility(GONE);
    }

    /**
     * Builds one label with its text resource and id and appends it, so labels appear in call
     * order, speed first.
     */
    private void addRow(int id, int text) {
        TextView row = new TextView(getContext());
        row.setId(id);
        row.setText(text);
        row.setTextColor(0xFFFFFFFF);
        row.setPadding(24, 16, 24, 16);
        addView(row);
    }

    public void attach(ControlWrapper controlWrapper) {}
    public View getView() { return this; }
    /**
     * Shown exactly while the controller's controls are shown.
     */
    public void onVisibilityChanged(boolean isVisible, Animation anim) { setVisibility(isVisible ? VISIBLE : GONE); }
    public void onPlayStateChanged(int playState) {}
    public void onPlayerStateChanged(int playerState) {}
    public void setProgress(int duration, int position) {}
    /**
     * Locking hides the labels, but unlocking does nothing here; the next onVisibilityChanged
     * brings them back.
     */
    public void onLockStateChanged(boolean isLocked) { if (isLocked) setVisibility(GONE); }
}
