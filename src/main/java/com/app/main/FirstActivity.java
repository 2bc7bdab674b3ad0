/*
 * Startup screen that shows a non-cancelable loading dialog, reads a stored encoded list of base
 * addresses, and requests the first one asynchronously, handing the reply to ResultCallback. A
 * source-picker dialog offers the first four titles; confirming re-requests using the chosen index
 * into that same stored list, while cancelling ends the task. Public static containers hold parsed
 * data reachable from any class, and static accessors expose the retry count, countdown duration,
 * timer and loading dialog to helper classes. The timer is cancelled in onDestroy.
 */
package com.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityFirstBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import CommonUtils.ClipboardUtils;
import ViewHelper.CacheCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import http.HttpRequest;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    /**
     * Static shared containers start as empty objects rather than null, so readers can iterate
     * them before any data has been stored.
     */
    public static HashMap<String, Object> config;
    public static ArrayList<HashMap<String, Object>> inform;
    public static ArrayList<HashMap<String, Object>> fourItem;

    public static ArrayList<HashMap<String, Object>> shortvideo_api;
    public static ArrayList<HashMap<String, Object>> atlas_api;

    public static ArrayList<HashMap<String, Object>> mvsp_api;

    public static ArrayList<HashMap<String, Object>> lanzou;

    public static ArrayList<HashMap<String, Object>> qbcx;
    public static ArrayList<HashMap<String, Object>> task;
    public static ArrayList<HashMap<String, Object>> app_top;
    public static ArrayList<HashMap<String, Object>> banner;

    public static ArrayList<HashMap<String, Object>> movies_api;
    public static ArrayList<HashMap<String, Object>> movies;

    public static boolean isList;

    public static ArrayList<HashMap<String, Object>> homeTools;
    public static ArrayList<String> hotTools;


    private AlertDialog loadDialog;
    /**
     * Countdown length, readable and writable through getDuration and setDuration.
     */
    private int duration = 5;
    private Timer timer = new Timer();
    /**
     * Created with the activity, so the task holds this instance from construction onward.
     */
    private TimerTask timerTask = new CountdownTask(this);

    static {
        config = new HashMap<>();
        inform = new ArrayList<>();
        fourItem = new ArrayList<>();

        shortvideo_api = new ArrayList<>();
        atlas_api = new ArrayList<>();
        mvsp_api = new ArrayList<>();

        lanzou = new ArrayList<>();

        qbcx = new ArrayList<>();
        task = new ArrayList<>();
        app_top = new ArrayList<>();
        banner = new ArrayList<>();

        movies_api = new ArrayList<>();
        movies = new ArrayList<>();

        isList = false;

        homeTools = new ArrayList<>();
        hotTools = new ArrayList<>();
    }


    /**
     * Six entries, decoded once per instance when the activity object is constructed.
     */
    private String[] urls = {
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57)};

    private String[] titles = {
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57),
            stringDecrypt("", 57)};

    /**
     * Caps how many entries of titles and urls the source dialog shows; it must not exceed their
     * length of six.
     */
    private final int MAX_TRIES = 4;

    /**
     * Attempt counter, changed only through the static getTries and setTries accessors.
     */
    private int tries = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // Dark status and navigation icons are used whenever uiMode is not exactly 33, which is
        // night mode yes combined with the normal UI type.
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.materialbutton1)
                .statusBarColor(android.R.color.transparent)
                .transparentNavigationBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        // The listener hands the insets back unchanged, so binding.bottom applies no inset padding
        // of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottom, new OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                return insets;
            }
        });


        CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);


        showLoadingDialog(context);
        // The stored value is read, decoded, split on a separator, and its first element becomes
        // the initial request address; handleChoice indexes the same list.
        makeHttpRequest(ClipboardUtils.decode(com.bumptech.glide.ConfigCipher.readString(this,
                stringDecrypt("", 57))).
                split(stringDecrypt("", 57))[0]);
    }


    public void makeHttpRequest(@NonNull String url) {
        // Runs asynchronously; the reply goes to ResultCallback with mode 0 and this activity.
        HttpRequest.get(url, null, null)
                .enqueue(new ResultCallback(0, this));
    }


    private void showLoadingDialog(Context context) {
        // With no focused view, getCurrentFocus returns null and the NullPointerException lands in
        // the catch, so the dialog still opens.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 57));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }


        loadDialog = new MaterialAlertDialogBuilder(context).create();

        View view = View.inflate(context, R.layout.progress_dia, null);
        loadDialog.setView(view);
        // Not cancelable, so back and outside taps cannot dismiss it.
        loadDialog.setCancelable(false);
        loadDialog.show();
        //给Dialog添加背景,并设置背景用于显示
        Objects.requireNonNull(loadDialog.getWindow()).
                setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 57))));

        // Integer math makes a square: a 1080 px wide screen gives 1080 / 5 = 216, times 3 = 648
        // px for both sides.
        WindowManager.LayoutParams params1 = loadDialog.getWindow().getAttributes();
        // 设置宽度占屏幕宽度的3/5
        params1.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        //设置高度与宽度相同
        params1.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        // 窗口的背景遮罩颜色的透明度（仅在后面activity可见的情况下，有效）
        params1.dimAmount = 0.6f;
        // Attributes are applied after show so they act on the window that is now displayed.
        loadDialog.getWindow().setAttributes(params1);
        loadDialog.getWindow().setWindowAnimations(R.style.Theme_MyDialog);
    }

    private void handleChoice(DialogInterface dialog, int which) {
        ListView lv = ((AlertDialog) dialog).getListView();
        // The items have no listener of their own, so the ListView's checked position is the only
        // record of the choice; -1 means nothing was picked and no request is sent.
        int checkedItemPosition = lv.getCheckedItemPosition();

        if (checkedItemPosition != -1) {
            String source = ClipboardUtils.decode(com.bumptech.glide.ConfigCipher.readString(this,
                    stringDecrypt("", 57)));
            String[] baseUrls = source.split(stringDecrypt("", 57));

            // Assumes the decoded list has at least as many entries as the dialog shows, with
            // matching order.
            String url = baseUrls[checkedItemPosition];

            makeHttpRequest(url);
        }
    }

    // 处理取消选择的点击事件
    private void handleCancel(DialogInterface dialog, int which) {
        // Finishes this activity and every activity below it in the task with the same affinity.
        finishAffinity();
    }


    // 内部点击监听器类，用于处理点击事件
    private static class ChoiceClickListener implements DialogInterface.OnClickListener {
        /**
         * Type 0 belongs to the positive button and 1 to the negative; any other value does
         * nothing.
         */
        final FirstActivity activity;
        private final int choiceType;

        public ChoiceClickListener(FirstActivity act, int choiceType) {
            this.activity = act;
            this.choiceType = choiceType;
        }

        public void onClick(DialogInterface dialog, int which) {
            // 使用switch语句根据choiceType的值来执行不同的操作
            switch (choiceType) {
                case 0:
                    activity.handleChoice(dialog, which);
                    break;
                case 1:
                    activity.handleCancel(dialog, which);
                    break;
            }
        }
    }

    private void showSourceDialog(int checkedItem) {
        String[] titlesToShow = new String[MAX_TRIES];
        String[] urlsToShow = new String[MAX_TRIES];

        // Copies only the first MAX_TRIES entries, so titles beyond index 3 are not offered.
        for (int i = 0; i < MAX_TRIES; i++) {
            titlesToShow[i] = titles[i];
            urlsToShow[i] = urls[i];
        }

        // A checkedItem of -1 starts with no row selected.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 57), new ChoiceClickListener(this, 0))
                .setNegativeButton(stringDecrypt("", 57), new ChoiceClickListener(this, 1))
                .setSingleChoiceItems(titlesToShow, checkedItem, null)
                .setCancelable(false)
                .create();
        // 设置对话框标题
        dialog.setTitle(stringDecrypt("", 57));
        dialog.show();

        WindowManager.LayoutParams params1 = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // 设置宽度占屏幕宽度的0.9

        params1.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params1);
        dialog.getWindow().setWindowAnimations(R.style.Theme_MyDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any scheduled CountdownTask from running after the activity is gone.
        timer.cancel();
    }

    public static AlertDialog getLoadDialog(FirstActivity a) { return a.loadDialog; }
    public static int getTries(FirstActivity a) { return a.tries; }
    public static void setTries(FirstActivity a, int n) { a.tries = n; }
    public static void callShowSourceDialog(FirstActivity a, int n) { a.showSourceDialog(n); }
    public static int getDuration(FirstActivity a) { return a.duration; }
    public static void setDuration(FirstActivity a, int n) { a.duration = n; }
    public static Timer getTimer(FirstActivity a) { return a.timer; }
    public static TimerTask getTimerTask(FirstActivity a) { return a.timerTask; }

    /**
     * Each pair of input characters becomes one byte: the first character's index in the lookup
     * string is the high nibble, the second's the low nibble; an odd final character is dropped.
     */
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            int length = encryptedHex.length() / 2;

            char[] chars = encryptedHex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            // With key 57 (0x39) the chain key is 0x39 ^ 0x78 = 0x41.
            byte bytekey = (byte) (key ^ 0x78);
            bytes[0] = (byte) (bytes[0] ^ 0x5A);

            // Each byte is XORed with the byte before it, already decoded, and the chain key, so
            // the steps must run left to right.
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ bytekey);
            }

            return new String(bytes, "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
