/*
 * Checks TaskActivity's list and its dialog. The test puts one task into the static
 * FirstActivity.task list, builds the activity and lays out its RecyclerView by hand so a row is
 * bound. It then clicks the row, reads the dialog message, and checks that the positive button
 * starts a VIEW intent for the task's URL and closes the dialog.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.qqkd6.adapter.TaskAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /** A task's fields are read under one hidden key (blank at run time), in the list and in its dialog alike. */
    @Test
    public void aListedTaskShowsInItsDialogAndOpensItsLink() {
        HashMap<String, Object> task = new HashMap<>();
        // The key comes from TaskAdapter.stringDecrypt rather than being written out, so the test
        // follows whatever key that method yields.
        task.put(TaskAdapter.stringDecrypt("", 8), "http://127.0.0.1/task");
        FirstActivity.task.clear();
        FirstActivity.task.add(task);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent()).setup().get();
        // measure(0, 0) measures unspecified, and the fixed 1080x1920 layout makes the
        // RecyclerView create its visible rows, so a child exists to read and click.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1080, 1920);
        assertEquals(1, activity.binding.rv.getChildCount());
        assertEquals("http://127.0.0.1/task", ((TextView) activity.binding.rv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        activity.binding.rv.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://127.0.0.1/task", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is expected to start an ACTION_VIEW intent for the same URL and to
        // dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/task"), next.getData());
        assertFalse(dialog.isShowing());
    }
}
