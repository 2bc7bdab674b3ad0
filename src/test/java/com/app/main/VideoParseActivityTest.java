package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;

import request.RequestHolder;
import xyz.doikki.videoplayer.player.VideoView;

import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {

    private static HashMap<String, Object> entry(String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", url); // keys are blank at run time
        return map;
    }

    /** A site of the list opens in the browser; a typed link is loaded through the parse source, and the video the page asks for is offered and plays. */
    @Test
    public void siteOpensInTheBrowserAndAParsedPageOffersItsVideo() {
        FirstActivity.movies.clear();
        FirstActivity.movies.add(entry("http://127.0.0.1/site"));
        FirstActivity.movies_api.clear();
        FirstActivity.movies_api.add(entry("http://127.0.0.1/jx?url="));
        RequestHolder.instance = null;
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        View list = activity.binding.moviesRv;
        layout(list);
        activity.binding.moviesRv.getChildAt(0).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), browser.getComponent().getClassName());
        VideoParseBrowserActivity site = Robolectric.buildActivity(VideoParseBrowserActivity.class, browser).setup().get();
        assertEquals("http://127.0.0.1/site", shadowOf(VideoParseBrowserActivity.getAgentWeb(site).getWebCreator().getWebView()).getLastLoadedUrl());

        activity.binding.textInputEditText.setText("http://127.0.0.1/v/1");
        activity.binding.fab.performClick();
        WebView web = RequestHolder.instance.webView;
        assertEquals("http://127.0.0.1/jx?url=http://127.0.0.1/v/1", shadowOf(web).getLastLoadedUrl());
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://127.0.0.1/v.m3u8") : null);
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        found.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(VideoView.STATE_IDLE, activity.binding.videoview.getCurrentPlayState());
    }
}
