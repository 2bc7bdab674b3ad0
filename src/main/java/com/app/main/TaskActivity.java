/*
 * Shows FirstActivity.task in rv through TaskAdapter. Tapping a row stores that row and opens a
 * dialog built from it. The toolbar back and the dialog's two buttons go through TaskClickListener
 * with codes 0, 1 and 2. onOpenLinkClick closes the dialog and opens the row's link with
 * ACTION_VIEW, and onCancelClick only closes the dialog.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.qqkd6.adapter.TaskAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityTaskBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/** The config's tasks (FirstActivity.task); a tapped task shows its text and opens its link. */
public class TaskActivity extends BaseActivity<ActivityTaskBinding> {
    /**
     * Set by showTask so the static handlers can read the tapped row and its dialog; both are null
     * until a row is tapped.
     */
    private HashMap<String, Object> task;
    private AlertDialog dialog;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new TaskClickListener(this, 0));
        TaskAdapter adapter = new TaskAdapter(FirstActivity.task);
        adapter.setOnItemClickListener((view, item, position) -> showTask(item));
        binding.rv.setAdapter(adapter);
    }

    private void showTask(HashMap<String, Object> item) {
        task = item;
        // The buttons get null listeners here because their real listeners are set after show.
        dialog = new MaterialAlertDialogBuilder(context).setTitle(String.valueOf(item.get(TaskAdapter.stringDecrypt("", 8)))).setMessage(String.valueOf(item.get(TaskAdapter.stringDecrypt("", 8))))
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        // getButton returns the buttons only once the dialog is shown. A listener set on the
        // button itself replaces the dialog's auto-dismiss, so both handlers dismiss the dialog
        // explicitly.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TaskClickListener(this, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new TaskClickListener(this, 2));
    }

    public static void onBackClick(TaskActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onOpenLinkClick(TaskActivity activity, View v) {
        activity.dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(activity.task.get(TaskAdapter.stringDecrypt("", 8))))));
    }

    public static void onCancelClick(TaskActivity activity, View v) {
        activity.dialog.dismiss();
    }
}
