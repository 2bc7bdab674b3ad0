/*
 * Builds an AgentWeb view that fills the root, with a SniffHolder as its web client, and opens the
 * url given at construction. The three result lists live here. The static getters hand out those
 * same list objects, not copies, so rows added through one holder are seen by every other.
 */
package com.app.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.main.R;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;

import util.ResourceUtils;

/** The web sniff tab: opens the typed url; the images, video and audio it loads fill the other tabs. */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    public AgentWeb mAgentWeb;
    private final String url;
    private final ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    /**
     * The no-argument constructor leaves url null, and go then receives that null.
     */
    public SniffWebFragment() {
        this(null);
    }

    public SniffWebFragment(String url) {
        this.url = url;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        // The progress indicator colour comes from ResourceUtils.resolveColor, given the theme's
        // colorPrimary and R.color.primary.
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ResourceUtils.resolveColor(activity, androidx.appcompat.R.attr.colorPrimary, R.color.primary))
                .setWebViewClient(new SniffHolder(this))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public static ArrayList<HashMap<String, Object>> getImageList(SniffWebFragment f) {
        return f.imageList;
    }

    public static ArrayList<HashMap<String, Object>> getVideoList(SniffWebFragment f) {
        return f.videoList;
    }

    public static ArrayList<HashMap<String, Object>> getAudioList(SniffWebFragment f) {
        return f.audioList;
    }
}
