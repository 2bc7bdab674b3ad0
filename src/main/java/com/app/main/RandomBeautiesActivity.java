/*
 * Plays one video at a time from the endpoint list in FirstActivity.mvsp_api and offers to
 * download it, open it in a browser or copy its address. initActivity sets up the bars, the
 * toolbar and the player controller, takes the first list entry as api and calls getVideo.
 * getVideo releases the player and fetches through either VideoParseTask or an HttpRequest
 * callback, chosen by a field of the entry at position. url is assigned through setUrl, and the
 * download, browser and clipboard actions all read it. Listener classes reach the private handlers
 * through the static access methods, and an integer code tells their instances apart.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.GestureView;
import permission.PermissionStore;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.android.material.snackbar.Snackbar;
import storage.StoragePaths;
import ViewHelper.CacheCleaner;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

import http.HttpRequest;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {
    /**
     * Built once in initActivity with its overlay components and attached to binding.videoview.
     */
    private StandardVideoController controller;
    /**
     * Address of the selected list entry. It stays null if the list is empty when initActivity
     * runs.
     */
    private String api;
    /**
     * Current video address. The methods here only read it; it is written through setUrl.
     */
    private String url;
    /**
     * Index into FirstActivity.mvsp_api of the selected entry. It starts at 0 to match the entry
     * read in initActivity, and changes only together with api in applySelectedApi.
     */
    private int position = 0;

    // 获取视频
    private void getVideo() {
        // An empty list means api was never set, so nothing is fetched and no loading indicator is
        // shown.
        if (FirstActivity.mvsp_api.isEmpty()) return;
        // Releases the previous playback before a new fetch, so a refresh or API switch never
        // plays two sources at once.
        binding.videoview.release();
        CacheCleaner.showLoading(context);
        // Picks the fetch path by whether one field of the current entry contains a marker string:
        // the parse task or a plain GET handled by VideoResponseCallback with code 1.
        if (String.valueOf(FirstActivity.mvsp_api.get(position).get(stringDecrypt("",54))).contains(stringDecrypt("",54))) {
            new VideoParseTask(
                    RandomBeautiesActivity.this)
                    .execute(api);
        } else {
            HttpRequest.get(api,null,null)
                    .enqueue(new VideoResponseCallback(RandomBeautiesActivity.this,1));
        }
    }

    // 关闭界面
    private void closeActivity(View view) {
        finish();
    }

    // 刷新界面
    private void refreshVideo(View view) {
        getVideo();
    }

    // 打开下载界面
    private void openDownloadPage(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    // 直接下载
    private void confirmDownload(AlertDialog dialog,View view) {
        dialog.dismiss();
        // Without the permission, the app's permission dialog is shown and no download is queued.
        if (!PermissionStore.hasPermission(context, stringDecrypt("",54))) {
            MainActivity.showPermissionDialog(context);
            return;
        }
        // Aria is told to skip its own permission check, because it was done just above. The file
        // path is the storage root, the app name and the current time formatted by a runtime-built
        // pattern, so each download gets a time-based name.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(stringDecrypt("",54))
                .setFilePath(StoragePaths.getRootDir()+stringDecrypt("",54)+getString(R.string.app_name)+stringDecrypt("",54)+new SimpleDateFormat(stringDecrypt("",54)).format(new Date())+stringDecrypt("",54))
                .create();
        Snackbar popupBuilder = Snackbar.make(binding.getRoot(), stringDecrypt("",54), Snackbar.LENGTH_LONG);
        // Code 3 marks the snackbar action among the ViewClickListener instances.
        popupBuilder.setAction(stringDecrypt("",54), new ViewClickListener(RandomBeautiesActivity.this,3));
        popupBuilder.show();
    }

    // 浏览器打开
    private void openUrlInBrowser(AlertDialog dialog,View view) {
        dialog.dismiss();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        // The intent action is decoded at runtime; url is passed as the intent data.
        intent.setAction(stringDecrypt("",54));
        intent.setData(uri);
        startActivity(intent);
    }

    // 复制到剪切板
    private void copyUrlToClipboard(AlertDialog dialog,View view) {
        dialog.dismiss();
        // The system service name is decoded at runtime and the result is cast to
        // ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("",54));
        clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("",54), url));
        Toast.makeText(context, stringDecrypt("",54), Toast.LENGTH_SHORT).show();
    }

    /**
     * Dialog buttons exist only once the dialog is shown, so this must run from an on-show
     * callback or later. Replacing each button's click listener stops the dialog's automatic
     * dismiss, which is why every handler calls dialog.dismiss() itself. Codes 0, 1 and 2 mark
     * positive, negative and neutral.
     */
    private void bindDialogButtons(AlertDialog dialog,DialogInterface dialogInterface) {
        final View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        final View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new DialogButtonClickListener(RandomBeautiesActivity.this,dialog,0));
        negativeButton.setOnClickListener(new DialogButtonClickListener(RandomBeautiesActivity.this,dialog,1));
        neutralButton.setOnClickListener(new DialogButtonClickListener(RandomBeautiesActivity.this,dialog,2));
    }

    // 显示配置对话框
    private void showConfigDialog(View v){
        // Round-trips one config entry through JSON so that it is read back as a plain HashMap of
        // String to Object. Title and message are then read from it by key.
        HashMap<String, Object> appConfig = (HashMap<String, Object>) GsonFactory.getSingletonGson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt("",54))), new TypeToken<HashMap<String, Object>>() {}.getType());
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        // The null listeners only create the buttons. Their real handlers are attached after show
        // through the on-show listener.
        materialAlertDialogBuilder.setPositiveButton(stringDecrypt("",54), null);
        materialAlertDialogBuilder.setNegativeButton(stringDecrypt("",54), null);
        materialAlertDialogBuilder.setNeutralButton(stringDecrypt("",54), null);
        AlertDialog dialog = materialAlertDialogBuilder.create();
        dialog.setTitle(String.valueOf(appConfig.get(stringDecrypt("",54))));
        dialog.setMessage(String.valueOf(appConfig.get(stringDecrypt("",54))));
        dialog.setOnShowListener(new DialogShowListener2(RandomBeautiesActivity.this,dialog,1));
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Divides before multiplying in integers, giving about 90% of the screen width. For
        // example, 1085 px gives 1085/10 = 108, then 108*9 = 972.
        params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        // The width is applied after show().
        dialog.getWindow().setAttributes(params);
    }

    // 切换接口
    private void applySelectedApi(DialogInterface dialog,int which) {
        // -1 means no row is checked, and then the API, the position and the video all stay
        // unchanged.
        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            api = String.valueOf(FirstActivity.mvsp_api.get(checkedItemPosition).get(stringDecrypt("",54)));
            position = checkedItemPosition;
            Toast.makeText(RandomBeautiesActivity.this, stringDecrypt("",54), Toast.LENGTH_SHORT).show();
            // Refetches right away with the new api.
            getVideo();
        }
    }

    /**
     * Turns pairs of characters into bytes: the first character's index in a lookup alphabet is
     * the high nibble and the second's is the low nibble, and an odd trailing character is
     * ignored. The bytes are then unchained with XOR and read with a runtime-named charset. Any
     * exception prints its trace and returns an empty string.
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length();
            length = length / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            byte value;
            int index;
            int charIndex;
            byte current;

            for (index = 0; index < length; ++index) {
                charIndex = index * 2;
                value = (byte) "".indexOf(chars[charIndex]);
                value = (byte) (value << 4);
                value |= "".indexOf(chars[charIndex + 1]);
                bytes[index] = value;
            }
            byte previous;
            byte mask;
            // For example, key 54 (0x36) gives the mask 0x36 ^ 0x76 = 0x40.
            mask = (byte) (key ^ 0x76);
            // Only the first byte is XORed with the fixed constant. Each later one depends on the
            // output before it.
            previous = (byte) (bytes[0] ^ 0x39);
            bytes[0] = previous;
            // Each output is the previous output XOR the current input XOR the mask. For example,
            // inputs 0x41 and 0x02 give 0x41^0x39 = 0x78, then 0x78^0x02^0x40 = 0x3A.
            for (index = 1; index < length; ++index) {
                current = bytes[index];
                previous ^= current;
                previous ^= mask;
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception ei) {
            ei.printStackTrace();
            return "";
        }
    }

    // 供监听器类调用的入口
    public static void accessOpenDownloadPage(RandomBeautiesActivity activity, View view) {
        activity.openDownloadPage(view);
    }

    public static void accessConfirmDownload(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.confirmDownload(dialog, view);
    }

    public static void accessRefreshVideo(RandomBeautiesActivity activity, View view) {
        activity.refreshVideo(view);
    }

    public static void accessBindDialogButtons(RandomBeautiesActivity activity, AlertDialog dialog, DialogInterface dialogInterface) {
        activity.bindDialogButtons(dialog, dialogInterface);
    }

    public static void accessCopyUrlToClipboard(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.copyUrlToClipboard(dialog, view);
    }

    public static void accessCloseActivity(RandomBeautiesActivity activity, View view) {
        activity.closeActivity(view);
    }

    public static void accessShowConfigDialog(RandomBeautiesActivity activity, View view) {
        activity.showConfigDialog(view);
    }

    public static void accessApplySelectedApi(RandomBeautiesActivity activity, DialogInterface dialog, int which) {
        activity.applySelectedApi(dialog, which);
    }

    public static void accessOpenUrlInBrowser(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.openUrlInBrowser(dialog, view);
    }

    public static String getUrl(RandomBeautiesActivity activity) {
        return activity.url;
    }

    public static void setUrl(RandomBeautiesActivity activity, String url) {
        activity.url = url;
    }


    @SuppressWarnings("ResourceAsColor")
    @SuppressLint("SimpleDateFormat")
    @Override
    public void initActivity(Bundle v) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status text and icons are used unless uiMode equals exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new QqBindingInsetsListener(RandomBeautiesActivity.this));

        binding.toolbar.setTitle(stringDecrypt("",54));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // ViewClickListener codes 0, 1 and 2 tell apart the navigation icon, button1 and button2.
        binding.toolbar.setNavigationOnClickListener(new ViewClickListener(RandomBeautiesActivity.this,0));

        // The player factory must be set before the controller is attached and before anything
        // plays.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(RandomBeautiesActivity.this);
        controller.addControlComponent(new CompleteView(RandomBeautiesActivity.this));
        controller.addControlComponent(new ErrorView(RandomBeautiesActivity.this));
        controller.addControlComponent(new PrepareView(RandomBeautiesActivity.this));
        controller.addControlComponent(new TitleView(RandomBeautiesActivity.this));
        controller.addControlComponent(new VodControlView(RandomBeautiesActivity.this));
        controller.addControlComponent(new GestureView(RandomBeautiesActivity.this));
        binding.videoview.setVideoController(controller);

        try{
            // An empty list throws here. The catch leaves api null, and getVideo then returns at
            // its empty check.
            api = String.valueOf(FirstActivity.mvsp_api.get(0).get(stringDecrypt("",54)));
        } catch (IndexOutOfBoundsException xx) {
            xx.printStackTrace();
        }

        getVideo();
        binding.button1.setOnClickListener(new ViewClickListener(RandomBeautiesActivity.this,1));
        binding.button2.setOnClickListener(new ViewClickListener(RandomBeautiesActivity.this,2));
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the player does not handle back itself.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, stringDecrypt("",54)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("",54)).setIcon(R.drawable.ic_menu_info).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown so that no playback outlives the screen.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
            int value = item.getItemId();

        // Item 0 lists one field from each entry as a single-choice list, pre-checked at position.
        // Only the positive button applies the choice.
        if (value == 0) {
            String[] data = new String[FirstActivity.mvsp_api.size()];
            for (int i = 0; i < FirstActivity.mvsp_api.size(); i++) {
                data[i] = String.valueOf(FirstActivity.mvsp_api.get(i).get(stringDecrypt("",54)));
            }
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
            materialAlertDialogBuilder.setPositiveButton(stringDecrypt("",54),RandomBeautiesActivity.this::applySelectedApi);
            materialAlertDialogBuilder.setNegativeButton(stringDecrypt("",54), null);
            // No item listener is set, so checking a row just marks it; applySelectedApi reads the
            // checked row when the positive button is pressed.
            materialAlertDialogBuilder.setSingleChoiceItems(data, position, null);
            AlertDialog dialog = materialAlertDialogBuilder.create();
            dialog.setTitle(stringDecrypt("",54));
            dialog.show();
        }
        // Item 1 opens the same download screen as openDownloadPage.
        if (value == 1) {
            startActivity(new Intent(context, DownActivity.class));
        }
        // super is called for every item, so the base class still sees handled ids.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the screen is hidden. onResume restarts it.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }
}
