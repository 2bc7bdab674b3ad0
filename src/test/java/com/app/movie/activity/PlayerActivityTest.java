/*
 * Starts PlayerActivity the way MovieDetailsActivity does and inspects its controls. The
 * StandardVideoController is reached as the grandparent of the speed view. It must be full screen,
 * hold the proportion row and have no LockComponent among its direct children, and its back view
 * must finish the activity.
 */
package com.app.movie.activity;

import android.content.Intent;

import com.app.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import component.LockComponent;
import xyz.doikki.videocontroller.StandardVideoController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** As MovieDetailsActivity opens it (flag false): full screen, speed and scale rows, no lock; the title bar's back closes it. */
    @Test
    public void playerShowsSpeedAndScaleRowsAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("", "http://127.0.0.1:1/v.mp4").putExtra("", false);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertTrue(activity.binding.videoView.isFullScreen());
        // The speed view sits two levels below the controller, so the cast throws if the layout
        // nests it differently.
        StandardVideoController controller = (StandardVideoController) activity.findViewById(R.id.speed).getParent().getParent();
        assertNotNull(controller.findViewById(R.id.proportion));
        // Only the controller's direct children are checked for a LockComponent.
        for (int i = 0; i < controller.getChildCount(); i++) assertFalse(controller.getChildAt(i) instanceof LockComponent);
        controller.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
