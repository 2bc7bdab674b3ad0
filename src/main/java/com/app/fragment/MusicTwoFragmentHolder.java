/*
 * Handles the reply to a songs refresh. The body is one JSON array of objects, which replaces the
 * fragment's list and is shown through a newly made MusicTwoAdapter. Item clicks go to a
 * SharedCallback that holds this holder, so it can reach the fragment and its binding. A failure
 * only closes the refresh header.
 */
package com.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.MusicTwoAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/** Loads the first page of the songs and installs a new adapter on each refresh. */
public final class MusicTwoFragmentHolder extends ConfigLoader {
    public final MusicTwoFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public MusicTwoFragmentHolder(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object responseBody) {
        // Closed before parsing, so the header stops even when the reply cannot be read; that
        // error is only logged and the old adapter stays.
        binding.srl.finishRefresh(true);
        try {
            MusicTwoFragment.setListmap(fragment, new Gson().fromJson((String) responseBody, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // Started before the adapter swap so that the change of rows is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new MusicTwoAdapter(MusicTwoFragment.getListmap(fragment));
            // Wired on every refresh because every refresh builds a new adapter.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(26, this));
            binding.rv.setAdapter(adapter);
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }

    // Returns its argument as it is.
    public static String decodeString(String s) {
        return s;
    }
}
