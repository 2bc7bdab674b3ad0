/*
 * Receives the second search response, stores the parsed JSON and its list field on the activity,
 * and shows that list in the RecyclerView with a slide-in animation. Each row tap goes to a
 * SearchItemClickListener that keeps this callback and the task's position. The loading dialog
 * that SearchLoadTask relies on is dismissed on both success and failure.
 */
package com.app.main;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.AppListAdapter;
import com.app.qqkd6.databinding.ActivitySearchAppBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchResultCallback extends ConfigLoader {
    public final SearchLoadTask task;

    @Override // com.app.utils.ConfigLoader
    public final void onFailure(Exception exc) {
        // Only the loading dialog is closed; unlike SearchLoadTask, no error is shown.
        ViewHelper.CacheCleaner.loadingDialog.dismiss();
    }

    @Override // com.app.utils.ConfigLoader
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        ViewHelper.CacheCleaner.loadingDialog.dismiss();
        SearchLoadTask searchLoadTask = this.task;
        // The whole response is parsed and stored first, because the list below is read back out
        // of this stored map.
        SearchAppActivity.setResultMap(searchLoadTask.activity, (HashMap) new Gson().fromJson(str, new SearchAppActivity.MapTypeToken().getType()));
        Gson gson = new Gson();
        // The list field is serialized and parsed again to get an ArrayList of rows; a missing
        // field becomes the JSON text null and is stored as a null list.
        SearchAppActivity.setAppList(searchLoadTask.activity, (ArrayList) gson.fromJson(new Gson().toJson(SearchAppActivity.getResultMap(searchLoadTask.activity).get(decodeString("4d4f435a"))), new SearchAppActivity.ListTypeToken().getType()));
        ActivitySearchAppBinding activitySearchAppBinding = (ActivitySearchAppBinding) searchLoadTask.activity.binding;
        // Rows slide in from the bottom edge over 400 ms.
        Slide slide = new Slide(Gravity.BOTTOM);
        slide.setDuration(400L);
        // Starting the transition before setAdapter lets the adapter swap below be animated.
        TransitionManager.beginDelayedTransition(activitySearchAppBinding.rv, slide);
        // The adapter gets the list stored just above, the same list that SearchItemClickListener
        // later indexes by position.
        AppListAdapter appListAdapter = new AppListAdapter(SearchAppActivity.getAppList(searchLoadTask.activity));
        appListAdapter.setOnItemClickListener(new SearchItemClickListener(searchLoadTask.position, this));
        searchLoadTask.activity.binding.rv.setAdapter(appListAdapter);
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String decodeString(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[(i * 2) + 1])) & 255);
            }
            // Same scheme as SearchLoadTask.decodeString but with a different key and first-byte
            // value, so each class must decode its own strings.
            byte key = (byte) 82;
            bytes[0] = (byte) ((bytes[0] & 255) ^ 36);
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) (((bytes[i2] & 255) ^ (bytes[i2 - 1] & 255)) ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public SearchResultCallback(SearchLoadTask task) {
        super(1);
        this.task = task;
    }
}
