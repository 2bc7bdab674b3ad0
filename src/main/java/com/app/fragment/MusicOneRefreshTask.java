/*
 * Handles the response of a refresh request for MusicOneFragment. On success it ends the refresh
 * indicator and replaces the fragment's list with the array under a fixed key of the JSON reply.
 * It then installs a new MusicOneAdapter over that list, with an animated transition and a click
 * listener built from this task. On failure it only ends the indicator as failed. AppListTask in
 * mode 0 casts its target to this class to reach fragment.
 */
package com.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.MusicOneAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentMusicOneBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicOneRefreshTask extends ConfigLoader {

    /**
     * Read by AppListTask in mode 0 to pass a parsed map to MusicOneFragment.playMusicOf.
     */
    public final MusicOneFragment fragment;
    public final FragmentMusicOneBinding binding;

    public MusicOneRefreshTask(MusicOneFragment fragment, FragmentMusicOneBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous byte.
    public static String decodeHexXor(String hex) {
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 70;
            // Same byte chaining as the other decoders, with its own two constants.
            byte last = (byte) (bytes[0] ^ 0x40);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess( Object responseBody) {
        final String responseStr = (String) responseBody;
        // Finishing before parsing ends the indicator even when the reply is bad.
        binding.getRoot().finishRefresh(true);
        try {
            HashMap reply = new Gson().fromJson(responseStr, new TypeToken<HashMap>(){}.getType());
            MusicOneFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(reply.get(decodeHexXor("21455759435c41"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));

            // The transition is started before setAdapter so that the swap of list contents is
            // animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new MusicOneAdapter(MusicOneFragment.getListmap(fragment));
            // The listener is built with this task, which gives click handling access to fragment.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(24, this));
            binding.rv.setAdapter(adapter);
        } catch (NullPointerException | JsonSyntaxException e) {
            // A parse failure is only logged and leaves the previous adapter on the list.
            e.printStackTrace();
        }

        return;
    }

    @Override
    public final void onFailure(Exception e) {
        binding.getRoot().finishRefresh(false);
    }

}
