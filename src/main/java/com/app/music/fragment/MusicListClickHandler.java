/*
 * Starts playback when a song row is clicked and opens the more dialog for a song. onItemClick
 * turns every song map in the fragment's current list into a playable MediaItem with three
 * metadata strings and hands that list to PlayQueue. It points MusicActivity.playList at the
 * fragment's list, sets the queue index to the clicked position and asks the media controller to
 * play. Keys are decoded with NestedMusicListLoader.decryptString, whose constants they were
 * encoded for; owner serves only to reach the fragment.
 */
package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MoreClickListener;
import com.app.qqkd6.base.BaseConsumer;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import player.MediaConnection;
import player.PlayQueue;

/**
 * 置换歌曲列表
 */
public final class MusicListClickHandler implements BaseConsumer, MoreClickListener {

    public final NestedMusicListLoader owner;

    public MusicListClickHandler(NestedMusicListLoader loader) {
        owner = loader;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // 获取所点击的元素
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        // 设置 媒体数据
        final NestedMusicListLoader loader = owner;
        // The whole queue is rebuilt from the fragment's current list on every click, so the
        // clicked position points at the same song in the queue.
        final ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        for (HashMap<String, Object> song : MusicListFragment.getListmap(loader.listFragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // Each put pairs a metadata key with one song field; String.valueOf turns a missing
            // field into the text "null" instead of failing.
            builder.putString(NestedMusicListLoader.decryptString("6832372b203b30777e353c3035727e352c2838382828725730273e2130253b3620202534"),
                    String.valueOf(song.get(NestedMusicListLoader.decryptString("67323135"))));
            builder.putString(NestedMusicListLoader.decryptString("6832372b203b30777e353c3035727e352c2838382828725730273e2130253b313b2a2b20202534"),
                    String.valueOf(song.get(NestedMusicListLoader.decryptString("682e3b20273a"))));
            builder.putString(NestedMusicListLoader.decryptString("6832372b203b30777e353c3035727e352c2838382828725e353c3035232b30"),
                    String.valueOf(song.get(NestedMusicListLoader.decryptString("7b2630"))));
            MediaMetadataCompat metadata = builder.build();
            mediaItems.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // 置换 播放列表
        PlayQueue.getInstance().mediaItems = mediaItems;
        MusicActivity.playList = MusicListFragment.getListmap(loader.listFragment);
        // position indexes both mediaItems and playList because both come from the same list in
        // the same order.
        PlayQueue.getInstance().currentIndex = position;
        // 播放音乐
        MediaConnection.getInstance().mediaController.getTransportControls().play();
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast needs the host to be
     * MusicActivity. The dialog gets the song's value under the decoded key and the activity's
     * root view.
     */
    @Override
    public void onMoreClick(HashMap song) {
        // 获取歌曲名 并查询歌曲相关信息
        CacheCleaner.showMoreDialog(owner.listFragment.context, String.valueOf(song.get(NestedMusicListLoader.decryptString("7b2630"))), ((MusicActivity) owner.listFragment.requireActivity()).getBinding().getRoot());
    }
}
