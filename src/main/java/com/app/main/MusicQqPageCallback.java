/*
 * Turns the JSON reply of a list request into the activity's music list. It walks five nested
 * objects, converts the innermost array into a list of maps and stores it on the activity. It then
 * binds a new MusicQqAdapter to the RecyclerView with an animated transition. Row clicks and
 * more-clicks each go to a KgDownloadClickListener holding this callback; failures only close the
 * loading dialog.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.MusicQqAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

public final class MusicQqPageCallback extends ConfigLoader {
    public final MusicQqActivity activity;

    public MusicQqPageCallback(MusicQqActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        final MusicQqActivity qqActivity = this.activity;
        // Closed before parsing, so the dialog disappears even when parsing fails.
        CacheCleaner.loadingDialog.dismiss();
        try {
            HashMap hashMap = (HashMap) GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Each level is serialized and parsed again to normalize it into a HashMap; a missing
            // key yields null, and the next lookup throws into the catch, which leaves the current
            // adapter in place.
            HashMap hashMap2 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeHexString("7347447e3e"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap hashMap3 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap2.get(decodeHexString("65554545"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap hashMap4 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap3.get(decodeHexString("635d5b4d"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap hashMap5 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap4.get(decodeHexString("724c5159"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The list is stored on the activity first, because the adapter below is built from
            // getMusicList.
            MusicQqActivity.setMusicList(qqActivity, (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap5.get(decodeHexString("6d554a57"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // This runs before setAdapter so that the swap of the list contents is animated.
            TransitionManager.beginDelayedTransition(qqActivity.binding.rv, new AutoTransition());
            final MusicQqAdapter qqAdapter = new MusicQqAdapter(MusicQqActivity.getMusicList(qqActivity));
            // The item listener and the more-click listener are two separate instances, and both
            // wrap this callback.
            qqAdapter.setOnItemClickListener(new KgDownloadClickListener(this));
            qqAdapter.setOnMoreClickListener(new KgDownloadClickListener(this));
            qqActivity.binding.rv.setAdapter(qqAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        CacheCleaner.loadingDialog.dismiss();
    }

    // Hex-decodes the input and reverses a chained XOR with a fixed key
    public static String decodeHexString(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte key = 80;
            // The first byte uses its own mask, and each later byte is XORed with the decoded
            // previous byte and the key 80.
            bytes[0] = (byte) (bytes[0] ^ 1);
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
