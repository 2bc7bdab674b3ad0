/*
 * Qq song list screen, MusicSourceActivity kind 1. load fetches the list and MusicQqPageCallback
 * handles the answer. The toolbar's back and the reload button go through QqClickListener with
 * codes 0 and 1. Static helpers expose the list and the back, reload, dismiss and play-toggle
 * actions.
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

/** The Qq source screen; its list address is blank. */
public class MusicQqActivity extends MusicSourceActivity<ActivityMusicQqBinding> {
    private ArrayList<HashMap<String, Object>> musicList = new ArrayList<>();

    public MusicQqActivity() {
        super(1);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new QqClickListener(this, 0));
        binding.reload.setOnClickListener(new QqClickListener(this, 1));
        load();
    }

    void load() {
        // Reload calls this again, so each reload shows the loading dialog and sends a new
        // request.
        CacheCleaner.showLoading(context);
        HttpRequest.get(MusicQqPageCallback.decodeHexString(""), null, null).enqueue(new MusicQqPageCallback(this));
    }

    public static void setMusicList(MusicQqActivity activity, ArrayList list) {
        // Replaces the list reference; the old list itself is not changed.
        activity.musicList = list;
    }

    public static ArrayList getMusicList(MusicQqActivity activity) {
        return activity.musicList;
    }

    public static void handleDismiss(MusicQqActivity activity, DialogInterface dialog) {
        // Dismissing the sheet resets the player and stops the slider runnable.
        activity.stop();
    }

    public static void onMusicClick(MusicQqActivity activity, MediaPlayer player, View view) {
        toggle(player);
    }

    public static void onBackClick(MusicQqActivity activity, View view) {
        activity.finish();
    }

    public static void onReloadClick(MusicQqActivity activity, View view) {
        activity.load();
    }
}
