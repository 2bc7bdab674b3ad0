package com.app.music.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.music.fragment.ImageFragment;
import com.app.music.fragment.LrcFragment;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.MusicTwoFragment;
import com.app.music.fragment.PlayListAllFragment;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityMusicBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import player.MediaConnection;

/** The music screen: pages songs, discover and playlists; the now-playing sheet shows the cover and the lyrics. */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();
    public MusicListFragment musicListFragment = new MusicListFragment();
    public ImageFragment imageFragment = new ImageFragment();
    public LrcFragment lrcFragment = new LrcFragment();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new MusicSheetClickHandler(this), true);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, new ArrayList<Fragment>(Arrays.asList(musicListFragment, new MusicTwoFragment(), new PlayListAllFragment()))));
        binding.sheetViewpager.setAdapter(new ViewPager2Adapter(this, new ArrayList<Fragment>(Arrays.asList(imageFragment, lrcFragment))));
        MediaConnection.getInstance().connect(this);
    }

    public ActivityMusicBinding getBinding() {
        return binding;
    }

    public static void setTabTitle(MusicActivity activity, TabLayout.Tab tab, int i) {
        tab.setText(activity.getResources().getStringArray(com.app.main.R.array.music_tabs)[i]);
    }
}
