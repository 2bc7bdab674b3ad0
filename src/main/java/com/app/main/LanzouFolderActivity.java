/*
 * Loads a listing from a URL passed in the launching intent and pages through it with a
 * pull-to-refresh layout. A refresh empties the three item lists and enqueues a FolderLoadTask
 * with mode 0. Load-more raises the page counter and enqueues the same request with mode 1. The
 * static get/set pairs expose private fields such as token, key and page to code outside the class
 * that holds the activity instance. Tapping the content card opens a bottom sheet that shows the
 * card's text, with a close button and a second action.
 */
package com.app.main;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityLanzouFolderBinding;
import com.app.qqkd6.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import http.HttpRequest;
import network.Callback;

public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

    private HashMap<String, Object> dataMap = new HashMap<>();
    /**
     * These three lists are cleared together at the start of every refresh and can be reached from
     * outside through the static getters, so other holders see them empty before the new request
     * is sent.
     */
    private ArrayList<HashMap<String, Object>> mapList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private String token;
    private String type;
    private String key;
    private String folderId;
    private String uploaderId;
    private String userId;
    /**
     * The page number is kept as a decimal string. loadNextPage parses it, so it must hold an
     * integer string (set through setPage) before the first load-more.
     */
    private String page;
    private String text;
    private String response;
    private String vip;
    private HashMap<String, Object> extraMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> extraMapList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // keep the list clear of the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Only the bottom padding is replaced, and the other sides are kept. With a 48px
            // navigation bar the bottom padding becomes 48. The insets are returned unconsumed so
            // other views still receive them.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        binding.back.setOnClickListener(v -> goBack(v));
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        ViewHelper.CacheCleaner.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
        binding.contentCard.setOnClickListener(v -> openShareDialog(v));
    }

    private void initData() {
        binding.srl.setOnRefreshListener(v -> onRefresh(v));
        binding.srl.setOnLoadMoreListener(v -> loadNextPage(v));
        // The listeners are registered first because autoRefresh fires the refresh callback, and
        // that callback sends the first request.
        binding.srl.autoRefresh();
    }

    private void onRefresh(RefreshLayout event) {
        // The lists are emptied before the request so that the refreshed results do not pile onto
        // the previous ones.
        mapList.clear();
        list.clear();
        folder.clear();
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = getIntent().getStringExtra(stringDecrypt("", 93));
            httpRequest.addHeader(stringDecrypt("", 93), WebSettings.getDefaultUserAgent(context));
            // The only differences from the load-more request are this mode argument, 0 here and 1
            // there, and the page counter.
            httpRequest.newCall().enqueue(new FolderLoadTask(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure ends the refresh indicator marked as failed, so it does not keep spinning.
            event.finishRefresh(false);
        }
    }

    private void loadNextPage(RefreshLayout event) {
        try {
            // For example, "2" becomes "3" before the request is sent. A null or non-numeric page
            // throws NumberFormatException, which ends the load-more as failed.
            page = String.valueOf(Integer.parseInt(page) + 1);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = getIntent().getStringExtra(stringDecrypt("", 93));
            httpRequest.addHeader(stringDecrypt("", 93), WebSettings.getDefaultUserAgent(context));
            httpRequest.newCall().enqueue(new FolderLoadTask(this, 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            event.finishLoadMore(false);
        }
    }

    /**
     * These static pairs read or write the private fields of the given instance. Callers must pass
     * the running activity.
     */
    public static void setType(LanzouFolderActivity a, String v) { a.type = v; }
    public static String getType(LanzouFolderActivity a) { return a.type; }
    public static void setFolderId(LanzouFolderActivity a, String v) { a.folderId = v; }
    public static String getFolderId(LanzouFolderActivity a) { return a.folderId; }
    public static void setUserId(LanzouFolderActivity a, String v) { a.userId = v; }
    public static String getUserId(LanzouFolderActivity a) { return a.userId; }
    public static void setPage(LanzouFolderActivity a, String v) { a.page = v; }
    public static String getPage(LanzouFolderActivity a) { return a.page; }
    public static void setResponse(LanzouFolderActivity a, String v) { a.response = v; }
    public static String getResponse(LanzouFolderActivity a) { return a.response; }
    public static void setToken(LanzouFolderActivity a, String v) { a.token = v; }
    public static String getToken(LanzouFolderActivity a) { return a.token; }
    public static void setKey(LanzouFolderActivity a, String v) { a.key = v; }
    public static String getKey(LanzouFolderActivity a) { return a.key; }
    public static void setUploaderId(LanzouFolderActivity a, String v) { a.uploaderId = v; }
    public static String getUploaderId(LanzouFolderActivity a) { return a.uploaderId; }
    public static ArrayList getFolder(LanzouFolderActivity a) { return a.folder; }
    public static ArrayList<HashMap<String, Object>> getMapList(LanzouFolderActivity a) { return a.mapList; }
    public static ArrayList<HashMap<String, Object>> getList(LanzouFolderActivity a) { return a.list; }

    private void goBack(View v) {
        onBackPressed();
    }

    public static void onDialogShow(LanzouFolderActivity a, BottomSheetDialog dialog, DialogTextBinding popup, DialogInterface dialogInterface) {
        // This is the frame the Material bottom sheet dialog wraps its content in. If the layout
        // lacks it, requireNonNull throws.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Forcing the expanded state opens the sheet at full height instead of its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    private void openShareDialog(View v) {
        DialogTextBinding popup = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(popup.getRoot());
        dialog.setOnShowListener(new com.app.movie.activity.DialogShowListener(this, dialog, popup, 1));
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.bottomSheetAnim);
        ViewHelper.CacheCleaner.setCornerRadii(context, popup.getRoot(), 24, 24, 0, 0);
        // The sheet repeats whatever text the content view shows when the sheet opens.
        popup.subTitle.setText(String.valueOf(binding.content.getText()));
        popup.button1.setOnClickListener(v1 -> closeDialog(dialog, v1));
        popup.button2.setOnClickListener(new ActionClickListener(1, this, dialog));
    }

    void copyText(BottomSheetDialog dialog, View v) {
        // The dialog is dismissed first, then the content text is put on the clipboard and a short
        // toast confirms it.
        dialog.dismiss();
        ((android.content.ClipboardManager) context.getSystemService(stringDecrypt("", 93))).setPrimaryClip(android.content.ClipData.newPlainText(stringDecrypt("", 93), String.valueOf(binding.content.getText())));
        android.widget.Toast.makeText(context, stringDecrypt("", 93), android.widget.Toast.LENGTH_SHORT).show();
    }

    private void closeDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public static String stringDecrypt(String hex, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is dropped by the integer
            // division. A three-character input yields one byte.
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
            byte mask = (byte) (key ^ 0x52);
            // The first byte is XORed with a fixed constant. Each later byte is XORed with the
            // decoded byte before it and with a mask derived from the key, so the bytes must be
            // decoded strictly in order.
            byte prev = (byte) (bytes[0] ^ 0x45);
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

    /**
     * Gson reads the generic type from these subclasses, so they let it parse a JSON object into a
     * HashMap and a JSON array into a list of such maps.
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {}
    }

    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {}
    }
}
