package com.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsTheUrlAndDownloadsThroughTheDialog() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        String url = "http://127.0.0.1:1/app.apk";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("", url)).setup().get();
        WebView web = activity.mAgentWeb.getWebCreator().getWebView();
        assertEquals(url, activity.binding.title.getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/octet-stream", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Aria.download(activity).taskExists(url));
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
