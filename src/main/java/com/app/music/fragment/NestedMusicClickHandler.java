/*
 * Starts playback when a row of the list shown by MusicBangListAdapter is clicked. onItemClick
 * builds a playable MediaItem for each song map in the fragment's current list and stores them in
 * PlayQueue. It points MusicActivity.playList at the fragment's list, sets the queue index to the
 * clicked position and asks the media controller to play. Metadata and field keys are decoded with
 * MusicBangListLoader.decryptString, whose constants they were encoded for.
 */
package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.music.activity.MusicActivity;
import com.app.music.adapter.BangListMoreClickListener;
import com.app.qqkd6.base.BaseConsumer;

import java.util.ArrayList;
import java.util.HashMap;

import player.MediaConnection;
import player.PlayQueue;

/**
 * 歌曲列表点击事件
 */
public final class NestedMusicClickHandler implements BaseConsumer, BangListMoreClickListener {

    /**
     * Used only to reach the fragment through listFragment.
     */
    public final MusicBangListLoader owner;

    public NestedMusicClickHandler(MusicBangListLoader loader) {
        owner = loader;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // 获取所点击的元素
        HashMap<String, Object> map = (HashMap<String, Object>) item;
        // 设置 媒体数据
        final MusicBangListLoader loader = owner;
        // Rebuilt from the fragment's whole current list on each click, so the clicked position
        // matches the same song in the queue.
        final ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        for (HashMap<String, Object> song : MusicListFragment.getListmap(loader.listFragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // Three metadata strings are set per song, each taken from one field of the song map.
            builder.putString(MusicBangListLoader.decryptString("227b7e626972793e377c75797c3b377c6561717161613b1e796e7768796c727f69696c7d"),
                    String.valueOf(song.get(MusicBangListLoader.decryptString("2d7b787c"))));
            builder.putString(MusicBangListLoader.decryptString("227b7e626972793e377c75797c3b377c6561717161613b1e796e7768796c727872636269696c7d"),
                    String.valueOf(song.get(MusicBangListLoader.decryptString("226772696e73"))));
            builder.putString(MusicBangListLoader.decryptString("227b7e626972793e377c75797c3b377c6561717161613b177c75797c6a6279"),
                    String.valueOf(song.get(MusicBangListLoader.decryptString("2a79"))));
            MediaMetadataCompat metadata = builder.build();
            // Fields missing from a song become the text "null".
            mediaItems.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // 置换 播放列表
        PlayQueue.getInstance().mediaItems = mediaItems;
        MusicActivity.playList = MusicListFragment.getListmap(loader.listFragment);
        // position indexes both mediaItems and playList because both were built from the same list
        // in the same order.
        PlayQueue.getInstance().currentIndex = position;
        // 播放音乐
        MediaConnection.getInstance().mediaController.getTransportControls().play();
    }

}
