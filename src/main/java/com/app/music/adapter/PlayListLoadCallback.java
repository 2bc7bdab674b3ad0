/*
 * On a successful load, parses the JSON string result into nested maps and takes the first element
 * of the array stored under one decoded key. It then reads the array stored under a second decoded
 * key inside that element. Those entries are shown in the header binding's RecyclerView through a
 * new MusicPlayListTwoAdapter. Clicks in that inner list go to a SharedCallback built with code 9
 * and this callback. Failures are ignored.
 */
package com.app.music.adapter;

import com.app.qqkd6.databinding.ItemMusicHeaderBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import androidx.constraintlayout.core.state.SharedCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayListLoadCallback extends ConfigLoader {
    public final MusicPlayListAdapter adapter;
    public final ItemMusicHeaderBinding binding;

    public PlayListLoadCallback(MusicPlayListAdapter adapter, ItemMusicHeaderBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Uses the same pair-to-byte decoding as the adapters' decoders, but with fixed constants and
     * no key parameter: 4 for the first byte and 18 as the mask for every later byte.
     */
    public static String decryptString(String s) {
        try {
            // XOR chain with a fixed key
            int keyShift = 18;
            int dataLen = s.length() / 2;
            byte[] data = new byte[dataLen];
            char[] sChars = s.toCharArray();
            for (int i = 0; i < dataLen; i++) {
                data[i] = (byte) (("".indexOf(sChars[i * 2]) << 4) | ("".indexOf(sChars[i * 2 + 1])));
            }

            byte prev = (byte) (data[0] ^ 4);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                prev = (byte) (data[i] ^ prev ^ keyShift);
                data[i] = prev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onSuccess(Object data) {

        String result = (String) data;

        String dataKey = PlayListLoadCallback.decryptString("");
        // Parsing into HashMap<String, Object> leaves nested arrays and objects as Gson's generic
        // types, so each level below is serialized back to JSON and parsed again with an explicit
        // TypeToken.
        HashMap<String, Object> response = GsonFactory.getSingletonGson().fromJson(result, new TypeToken<HashMap<String, Object>>() {}.getType());
        String listKey = PlayListLoadCallback.decryptString("");

        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(response.get(dataKey)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        // Needs the array to exist and be non-empty; a missing array parses to null, an empty one
        // makes get(0) throw, and onSuccess catches neither case.
        HashMap<String, Object> firstItem = list.get(0);

        ArrayList<HashMap<String, Object>> playlists = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(firstItem.get(listKey)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());

        MusicPlayListTwoAdapter playAdapter = new MusicPlayListTwoAdapter(playlists);

        // Bind the second-level adapter click listener
        playAdapter.setOnItemClickListener(new SharedCallback(9, this));

        // Set up the second RecyclerView
        binding.rv.setItemViewCacheSize(99);

        // Each run of onSuccess installs a fresh adapter, replacing whatever the inner list showed
        // before.
        binding.rv.setAdapter(playAdapter);
    }

    @Override
    public final void onFailure(Exception exception) {
        // An exception from the loader is discarded, and the header list keeps its current
        // adapter.
        return;
    }

}
