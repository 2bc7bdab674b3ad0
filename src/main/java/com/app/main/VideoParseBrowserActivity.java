/*
 * Hosts an AgentWeb browser under a toolbar. The toolbar's play action builds a URL and sends it
 * to PlayerActivity. That URL is the first parse source's entry followed by the URL of the page
 * now shown. initActivity must run first, because agentWeb is only set there and both toolbar
 * actions and back presses read it through the static helpers. Back presses walk the page history
 * before they close the screen.
 */
package com.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.app.movie.activity.PlayerActivity;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityVideoParseBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

/** Browses a video site from the parse list; the play action parses the page shown through the first parse source. */
public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    /**
     * Null until initActivity builds it; onBackClick and onPlayClick both assume it is set.
     */
    private AgentWeb agentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.toolbar);
        // The whole uiMode value is compared with 33, so every other value, including ones with
        // extra bits set, gets dark text.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.init();
        binding.toolbar.setNavigationOnClickListener(new BrowserActionClickListener(this, 0));
        // actionButtonStyle gives this plain ImageButton the look of a toolbar action.
        ImageButton play = new ImageButton(this, null, android.R.attr.actionButtonStyle);
        play.setImageResource(R.drawable.dkplayer_ic_action_play_arrow);
        play.setOnClickListener(new BrowserActionClickListener(this, 1));
        // Set as the item's action view, so taps reach play's listener rather than the menu item.
        binding.toolbar.getMenu().add(R.string.video_play).setActionView(play).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The web view fills the root view, shows a progress bar in mainColor and loads the URL
        // passed in the starting intent.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getColor(R.color.mainColor))
                .setWebChromeClient(new BrowserChromeClient(this))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(VideoParseActivity.stringDecrypt("", 58)));
    }

    public static AgentWeb getAgentWeb(VideoParseBrowserActivity activity) {
        return activity.agentWeb;
    }

    /** Back through the pages, then out. */
    public static void onBackClick(VideoParseBrowserActivity activity, View view) {
        // back() returns false once there is no earlier page, and only then does the activity
        // finish.
        if (!activity.agentWeb.back()) activity.finish();
    }

    /** Plays the page shown through the first parse source, titled as the page. */
    public static void onPlayClick(VideoParseBrowserActivity activity, View view) {
        // The video URL is the first movies_api entry's value under the same key the intent extra
        // uses, followed directly by the URL now shown; movies_api must hold at least one entry.
        String key = PlayerActivity.stringDecrypt("", 71);
        activity.startActivity(new Intent(activity, PlayerActivity.class)
                .putExtra(key, FirstActivity.movies_api.get(0).get(VideoParseActivity.stringDecrypt("", 58)) + activity.agentWeb.getWebCreator().getWebView().getUrl())
                .putExtra(key, String.valueOf(activity.binding.toolbar.getTitle()))
                .putExtra(key, false));
    }

    @Override
    public void onBackPressed() {
        // Routes system back through onBackClick so that it also steps through web history.
        onBackClick(this, null);
    }
}
