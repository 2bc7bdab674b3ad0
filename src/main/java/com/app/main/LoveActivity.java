/*
 * Lists the apps saved in FavoriteStore and lets the user open or remove them. initData copies the
 * store's items into favoriteList and builds a fresh adapter, and pull-to-refresh just repeats
 * that. A tap forwards fields of the item to AppDetailsActivity. A long press asks for
 * confirmation before deleteItem removes the entry from both the store and the on-screen list.
 */
package com.app.main;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.LoveAppListAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityLoveBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class LoveActivity extends BaseActivity<ActivityLoveBinding> {

    /**
     * This is a separate list from the store's own, so the adapter positions refer to it rather
     * than to the store.
     */
    private ArrayList<HashMap<String, Object>> favoriteList;
    private LoveAppListAdapter appListAdapter;
    private com.app.utils.FavoriteStore favoriteManager;



    @Override
    public void initActivity(Bundle savedInstanceState) {

        binding.back.setOnClickListener(new com.app.movie.activity.ActionClickListener(11, this));
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        favoriteManager = com.app.utils.FavoriteStore.getInstance(LoveActivity.this);
        binding.srl.setOnRefreshListener(v -> onRefresh(v));
        initData();
    }

    private void initData() {
        // Copying into a new ArrayList means removing a row here does not change the store's list
        // directly; the store is updated through removeFavorite instead.
        favoriteList = new ArrayList<>(favoriteManager.items);
        // Starting a delayed transition before the adapter is swapped animates the layout change
        // that follows.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        appListAdapter = new LoveAppListAdapter(favoriteList);
        appListAdapter.setOnItemClickListener((view, item, position) -> openDetailsPage(view, item, position));
        appListAdapter.setOnLongItemClickListener((view, item, position) -> showOptions(view, item, position));
        binding.rv.setAdapter(appListAdapter);
    }

    public void goBack(View view) {
        onBackPressed();
    }

    private void onRefresh(RefreshLayout event) {
        initData();
        // The reload runs synchronously, so the refresh indicator can be finished right away.
        binding.srl.finishRefresh();
    }

    private void openDetailsPage(View view, HashMap<String, Object> item, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        // Each line copies one value of the item into the intent as a string, so a missing key
        // arrives as the text "null".
        intent.putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12))));
        intent.putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12))));
        intent.putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12))));
        intent.putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12))));
        intent.putExtra(stringDecrypt("", 12), String.valueOf(item.get(stringDecrypt("", 12))));
        startActivity(intent);
    }

    public static String stringDecrypt(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[len];
            // each pair of characters becomes one byte
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // undo the chained XOR
            byte mask = (byte) (key ^ 0x55);
            byte prev = (byte) (bytes[0] ^ 0x71);
            bytes[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void showOptions(View view, HashMap<String, Object> item, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 12), null).setNegativeButton(stringDecrypt("", 12), null).create();
        dialog.setTitle(stringDecrypt("", 12));
        dialog.setMessage(stringDecrypt("", 12) + item.get(stringDecrypt("", 12)) + stringDecrypt("", 12));
        // The buttons exist only once the dialog is shown, so their listeners are attached here.
        // Attaching them directly replaces the default dismiss-on-click, which is why both
        // handlers dismiss the dialog themselves.
        dialog.setOnShowListener(dialogInterface -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(v -> deleteItem(dialog, item, position, v));
            negativeButton.setOnClickListener(v -> closeDialog(dialog, v));
        });
        dialog.show();
    }

    private static void closeDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void deleteItem(AlertDialog dialog, HashMap<String, Object> item, int position, View view) {
        dialog.dismiss();
        // The entry is removed from the persistent store by one of its fields, and from the
        // displayed list by the position captured at long-press time.
        favoriteManager.removeFavorite(String.valueOf(item.get(stringDecrypt("", 12))));
        favoriteList.remove(position);
        appListAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift down, so their bound positions are refreshed. For
        // example, removing position 1 from five items leaves four and refreshes 3 rows starting
        // at 1. Removing the last row needs no range update.
        if (position != favoriteList.size()) {
            appListAdapter.notifyItemRangeChanged(position, favoriteList.size() - position);
        }
    }
}
