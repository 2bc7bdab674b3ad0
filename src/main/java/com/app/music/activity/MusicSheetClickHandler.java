/*
 * Registered in MusicActivity with the recursive flag set, so it also sees fragments inside the
 * pagers. Each time an ImageFragment creates its view, that root view gets a new
 * ActionClickListener. A recreated view therefore gets the listener again with no extra work.
 */
package com.app.music.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.movie.activity.ActionClickListener;
import com.app.music.fragment.ImageFragment;

/** The now-playing sheet: a tap on the cover turns the sheet to the lyrics page. */
public final class MusicSheetClickHandler extends FragmentManager.FragmentLifecycleCallbacks {
    public final MusicActivity musicActivity;

    public MusicSheetClickHandler(MusicActivity musicActivity) {
        this.musicActivity = musicActivity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
        if (f instanceof ImageFragment) v.setOnClickListener(new ActionClickListener(2, this));
    }
}
