/*
 * Exercises BrowserActivity, which loads the url from its intent into an AgentWeb WebView and
 * shows that url as the title. WebView downloads go through a confirmation dialog into Aria, and
 * then DownActivity opens. The three cases cover a plain download, a file name taken from a
 * Content-Disposition header that contains a percent sign, and a tap on an entry in the switch
 * list.
 */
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

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsTheUrlAndDownloadsThroughTheDialog() {
        // checkActivities(true) makes Robolectric fail startActivity for activities not declared
        // in the manifest, so the DownActivity launch is checked against it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        String url = "http://127.0.0.1:1/app.apk";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("", url)).setup().get();
        WebView web = activity.mAgentWeb.getWebCreator().getWebView();
        assertEquals(url, activity.binding.title.getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Calling the shadow's download listener stands in for the page starting a download. The
        // arguments are url, user agent, content disposition, mime type and length.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/octet-stream", 1);
        // The dialog is shown through a posted task, so the looper must idle before the dialog can
        // be found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Aria.download(activity).taskExists(url));
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no page history to step back through, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileNameWithAPercentSignStillDownloads() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        String url = "http://127.0.0.1:1/sale.apk";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("", url)).setup().get();
        // The file name comes from the Content-Disposition header, and the "%" in it must come
        // through unchanged into the saved path.
        shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getDownloadListener().onDownloadStart(url, "", "attachment; filename=\"50%off.apk\"", "application/vnd.android.package-archive", 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String path = Aria.download(activity).getFirstDownloadEntity(url).getFilePath();
        assertTrue(path, path.endsWith("50%off.apk"));
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSwitchEntryLoadsItsUrl() {
        String url = "http://127.0.0.1:1/page";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("", url)).setup().get();
        WebView web = activity.mAgentWeb.getWebCreator().getWebView();
        // The icon card shows the switch panel, and layout gives the RecyclerView children that
        // can be clicked.
        activity.binding.iconCard.performClick();
        assertEquals(android.view.View.VISIBLE, activity.binding.switchLayout.getVisibility());
        layout(activity.binding.switchRv);
        // Tapping an entry hides the panel again as INVISIBLE rather than GONE and loads that
        // entry's url.
        activity.binding.switchRv.getChildAt(0).performClick();
        assertEquals(android.view.View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        // the entries' urls are hidden blank strings: the tapped one loads ""
        assertEquals("", shadowOf(web).getLastLoadedUrl());
    }
}
