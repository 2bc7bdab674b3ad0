/*
 * A buffering indicator for the video controller. The controller calls onPlayStateChanged, and
 * this view shows the buffered percentage only while the state is VideoView.STATE_BUFFERING. It
 * hides itself for every other state. attach must run before any buffering state arrives, because
 * the text reads the percentage through the stored wrapper.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.main.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** Shows how much is buffered while the player waits for data. */
public class StatusView extends TextView implements IControlComponent {
    /**
     * Set by attach and null until then; only a buffering state reads it.
     */
    private ControlWrapper wrapper;

    public StatusView(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        // Anchored bottom-centre, with the 96-pixel bottom padding lifting the text above the
        // controller's bottom edge.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setPadding(0, 0, 0, 96);
        setVisibility(GONE);
    }

    public void attach(ControlWrapper controlWrapper) { wrapper = controlWrapper; }
    public View getView() { return this; }
    public void onVisibilityChanged(boolean isVisible, Animation anim) {}
    public void onPlayStateChanged(int playState) {
        // For example, with 42 buffered, the video_buffering string is formatted with 42. The text
        // changes only when another buffering state arrives, not continuously while buffering
        // lasts.
        if (playState == VideoView.STATE_BUFFERING) setText(getContext().getString(R.string.video_buffering, wrapper.getBufferedPercentage()));
        setVisibility(playState == VideoView.STATE_BUFFERING ? VISIBLE : GONE);
    }
    public void onPlayerStateChanged(int playerState) {}
    public void setProgress(int duration, int position) {}
    public void onLockStateChanged(boolean isLocked) {}
}
