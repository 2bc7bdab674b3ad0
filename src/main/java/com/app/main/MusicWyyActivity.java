/*
 * Wyy song list screen, MusicSourceActivity kind 2, built on the same binding type as
 * MusicQqActivity. load fetches the list for MusicListCallback. The toolbar's back and the reload
 * button go through MusicWyyClickListener with codes 0 and 1. Static helpers expose the list and
 * the back, reload, dismiss and play-toggle actions.
 */
package com.app.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.app.qqkd6.databinding.ActivityMusicQqBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

import http.HttpRequest;

/** The Wyy source screen; its list address is blank. */
public class MusicWyyActivity extends MusicSourceActivity<ActivityMusicQqBinding> {
    private ArrayList<HashMap<String, Object>> musicList = new ArrayList<>();

    public MusicWyyActivity() {
        super(2);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new MusicWyyClickListener(this, 0));
        binding.reload.setOnClickListener(new MusicWyyClickListener(this, 1));
        load();
    }

    void load() {
        // Runs at start and on every reload, each time showing the loading dialog before a new
        // request.
        CacheCleaner.showLoading(context);
        HttpRequest.get(MusicListCallback.decodeHexString(""), null, null).enqueue(new MusicListCallback(this));
    }

    public static void setMusicList(MusicWyyActivity activity, ArrayList list) {
        activity.musicList = list;
    }

    public static ArrayList getMusicList(MusicWyyActivity activity) {
        return activity.musicList;
    }

    public static void handleDismiss(MusicWyyActivity activity, DialogInterface dialog) {
        activity.stop();
    }

    public static void onMusicClick(MusicWyyActivity activity, MediaPlayer player, View view) {
        // Pauses a playing song and starts a paused one, using the sheet's player.
        toggle(player);
    }

    public static void onBackClick(MusicWyyActivity activity, View view) {
        activity.finish();
    }

    public static void onReloadClick(MusicWyyActivity activity, View view) {
        activity.load();
    }
}
