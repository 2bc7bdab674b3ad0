/*
 * Shows the saved favorites from FavoriteStore as a list. A tap opens AppDetailsActivity with
 * fields copied from the tapped entry, and a long press asks in a confirm dialog whether to remove
 * the entry. initActivity wires the back button and pull-to-refresh, then initData copies the
 * store's items and builds a fresh adapter; each refresh repeats that copy. Removal updates the
 * store and the local list together, so the two stay in step until the next refresh rebuilds the
 * list from the store. Dialog and intent text come from stringDecrypt.
 */
package com.app.main;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.LoveAppListAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityIconBinding;
import com.app.utils.FavoriteStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class IconActivity extends BaseActivity<ActivityIconBinding> {

    private LoveAppListAdapter appListAdapter;
    private FavoriteStore favoriteManager;
    /**
     * The adapter shows this list, and removeFavorite edits it by position, so its order must
     * match the adapter's rows.
     */
    private ArrayList<HashMap<String, Object>> favoriteList;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(new com.app.movie.activity.ActionClickListener(9, this));

        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);

        favoriteManager = FavoriteStore.getInstance(IconActivity.this);
        binding.srl.setOnRefreshListener(refreshLayout -> onRefreshEvent(refreshLayout));

        initData();
    }

    private void initData() {
        // A new list, so removing rows from favoriteList leaves favoriteManager.items untouched;
        // the store is updated separately in removeFavorite.
        favoriteList = new ArrayList<>(favoriteManager.items);
        // Animates the layout change caused by swapping in the new adapter.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        appListAdapter = new LoveAppListAdapter(favoriteList);
        appListAdapter.setOnItemClickListener((view, map, position) -> openDetails(view, map, position));
        appListAdapter.setOnLongItemClickListener((view, map, position) -> showDeleteDialog(view, map, position));
        binding.rv.setAdapter(appListAdapter);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    private void onRefreshEvent(RefreshLayout refreshLayout) {
        initData();
        // Stops the pull-to-refresh indicator once the list has been rebuilt.
        binding.srl.finishRefresh();
    }

    private void openDetails(View view, HashMap map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        // Each extra's key and the map key it reads come from the same stringDecrypt call.
        // String.valueOf turns a missing value into the text "null" instead of failing.
        intent.putExtra(stringDecrypt("", 102), String.valueOf(map.get(stringDecrypt("", 102))));
        intent.putExtra(stringDecrypt("", 102), String.valueOf(map.get(stringDecrypt("", 102))));
        intent.putExtra(stringDecrypt("", 102), String.valueOf(map.get(stringDecrypt("", 102))));
        intent.putExtra(stringDecrypt("", 102), String.valueOf(map.get(stringDecrypt("", 102))));
        intent.putExtra(stringDecrypt("", 102), String.valueOf(map.get(stringDecrypt("", 102))));
        startActivity(intent);
    }

    private void removeFavorite(AlertDialog dialog, HashMap map, int position, View view) {
        dialog.dismiss();
        favoriteManager.removeFavorite(String.valueOf(map.get(stringDecrypt("", 102))));
        // The store is updated first, then the local list, then the adapter is told, so the rows
        // and the data match after each step.
        favoriteList.remove(position);
        appListAdapter.notifyItemRemoved(position);
        // Later rows shift up, so they are rebound to refresh the positions their click handlers
        // receive. Example: with 5 items, removing position 1 leaves size 4 and rebinds the range
        // (1, 3); removing position 4 leaves size 4, which equals the position, so nothing follows
        // it.
        if (position != favoriteList.size()) {
            appListAdapter.notifyItemRangeChanged(position, favoriteList.size() - position);
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void bindDialogButtons(AlertDialog dialog, HashMap map, int position, DialogInterface di) {
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Setting listeners on the button views, not through the builder, stops a tap from
        // auto-dismissing the dialog; each handler dismisses it itself.
        positiveButton.setOnClickListener(v -> removeFavorite(dialog, map, position, v));
        negativeButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private void showDeleteDialog(View view, HashMap map, int position) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 102), null)
                .setNegativeButton(stringDecrypt("", 102), null)
                .create();
        alertDialog.setTitle(stringDecrypt("", 102));
        alertDialog.setMessage(stringDecrypt("", 102) + map.get(stringDecrypt("", 102)) + stringDecrypt("", 102));
        // The dialog's buttons are only available once it is shown, so their click handlers are
        // attached in the show listener.
        alertDialog.setOnShowListener(di -> bindDialogButtons(alertDialog, map, position, di));
        alertDialog.show();
    }

    // Decodes a hex string and undoes a chained XOR keyed by the given number.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Each pair of characters becomes one byte, taking the high nibble then the low
                // nibble from each character's position in the alphabet string.
                bytes[index] = (byte) (("".indexOf(charArray[pos]) << 4) | "".indexOf(charArray[pos + 1]));
            }
            // For key 102, the mask is 10 ^ 102 = 108.
            byte mask = (byte) (10 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 'a');
            for (int j = 1; j < length; j++) {
                // Each byte is XORed with the previous byte, which has already been decoded, and
                // with the mask, so the loop must run in order from index 1.
                bytes[j] = (byte) (0 ^ ((byte) (bytes[j] ^ bytes[j - 1]) ^ mask));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
