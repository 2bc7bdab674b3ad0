package com.app.main;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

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

    @Test
    public void listsTheConfigTasksAndATappedTaskOpensItsLink() {
        HashMap<String, Object> task = new HashMap<>();
        task.put("name", "Join");
        task.put("content", "Join the group");
        task.put("url", "http://127.0.0.1/task");
        FirstActivity.task.clear();
        FirstActivity.task.add(task);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent()).setup().get();
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1080, 1920);
        assertEquals(1, activity.binding.rv.getChildCount());
        activity.binding.rv.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/task"), next.getData());
        assertFalse(dialog.isShowing());
    }
}
