/*
 * Loads the Kg song list once when the screen starts and keeps it in items, which the static
 * accessors read and replace. It is MusicSourceActivity kind 0.
 */
package com.app.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.app.qqkd6.databinding.ActivityMusicKgBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

import http.HttpRequest;

/** The Kg source screen; its list address is blank. */
public class MusicKgActivity extends MusicSourceActivity<ActivityMusicKgBinding> {
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    public MusicKgActivity() {
        super(0);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        CacheCleaner.showLoading(context);
        // The loading dialog is shown before the request, and KgListCallback receives the answer.
        // This screen has no reload, unlike the Qq and Wyy screens.
        HttpRequest.get(KgListCallback.xorHexDecodeThird(""), null, null).enqueue(new KgListCallback(this));
    }

    public static void setListData(MusicKgActivity activity, ArrayList items) {
        activity.items = items;
    }

    public static ArrayList getItems(MusicKgActivity activity) {
        return activity.items;
    }

    /**
     * Closing the player sheet stops the song and its slider updates.
     */
    public static void handleDismiss(MusicKgActivity activity, DialogInterface dialog) {
        activity.stop();
    }

    public static void onMusicClick(MusicKgActivity activity, MediaPlayer player, View view) {
        toggle(player);
    }
}
