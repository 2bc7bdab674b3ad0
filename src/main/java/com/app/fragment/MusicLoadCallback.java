package com.app.fragment;

import android.view.LayoutInflater;
import android.webkit.WebSettings;

import com.app.movie.activity.DialogShowListener;
import com.app.music.activity.DialogButtonClickListener;
import com.app.main.DismissDispatcher;
import com.app.main.MediaPreparedListener;
import com.app.main.R;
import com.app.qqkd6.databinding.DialogMusicPlayBinding;
import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.utils.ConfigLoader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import http.HttpRequest;
import ViewHelper.CacheCleaner;

/**
 * The variant selects the screen. 0 means host is a MusicOneFragment and data a HashMap. 1 means
 * host is a MusicTwoFragmentHolder and data a HashMap. Any other value means host is an
 * AppList1Fragment and data its FragmentAppListBinding.
 */
public final class MusicLoadCallback extends ConfigLoader {
    public final int variant;
    public final Object host;
    public final Object data;

    public MusicLoadCallback(int i, Object obj, Object obj2) {
        super(1);
        this.variant = i;
        this.host = obj;
        this.data = obj2;
    }

    // Decodes a hex string with a chained XOR.
    public static String decodeMusicOneText(String str) {
        try {
            // Each pair of lowercase hex digits becomes one byte; an odd trailing character is
            // ignored. Uppercase or non-hex characters give indexOf -1 and corrupt that byte.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            // For input "4e", the first byte becomes 0x4e ^ 13 = 0x43.
            bArr[0] = (byte) (bArr[0] ^ 13);
            for (int i3 = 1; i3 < length; i3++) {
                // Each byte is XORed with the key and then with the already decoded previous byte,
                // so the loop must run left to right.
                bArr[i3] = (byte) (((byte) (bArr[i3] ^ 67)) ^ bArr[i3 - 1]);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string, including empty input, where bArr[0] is out of
            // bounds.
            return "";
        }
    }

    // Decodes a hex string with a chained XOR.
    public static String decodeMusicTwoText(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            bArr[0] = (byte) (bArr[0] ^ 64);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) (((byte) (bArr[i3] ^ 107)) ^ bArr[i3 - 1]);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string with a chained XOR.
    public static String decodeAppListText(String str) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            bArr[0] = (byte) (bArr[0] ^ 76);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) (((byte) (bArr[i3] ^ 35)) ^ bArr[i3 - 1]);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Variants 0 and 1 only close the shared loading dialog. The other variant posts its UI
        // work through runOnUiThread.
        switch (this.variant) {
            case 0:
                CacheCleaner.loadingDialog.dismiss();
                return;
            case 1:
                CacheCleaner.loadingDialog.dismiss();
                return;
            default:
                ((AppList1Fragment) this.host).context.runOnUiThread(new AppListUiRunnable((FragmentAppListBinding) this.data, 0));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                HashMap hashMap = (HashMap) this.data;
                MusicOneFragment musicOneFragment = (MusicOneFragment) this.host;
                // The loading dialog is dismissed before parsing, so it closes even when the body
                // is malformed.
                CacheCleaner.loadingDialog.dismiss();
                try {
                    HashMap hashMap2 = (HashMap) new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    DialogMusicPlayBinding inflate = DialogMusicPlayBinding.inflate(LayoutInflater.from(musicOneFragment.context));
                    // Bottom sheet theme style
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(musicOneFragment.context, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(inflate.getRoot());
                    bottomSheetDialog.setOnShowListener(new DialogShowListener(this, bottomSheetDialog, inflate, 5));
                    bottomSheetDialog.setOnDismissListener(new DismissDispatcher(3, this));
                    bottomSheetDialog.show();
                    // Window animation style
                    bottomSheetDialog.getWindow().setWindowAnimations(R.style.bottomSheetAnim);
                    CacheCleaner.setCornerRadii(musicOneFragment.context, inflate.getRoot(), 24, 24, 0, 0);
                    // Title and subtitle come from this.data; the data source comes from the
                    // parsed response.
                    inflate.title.setText(String.valueOf(hashMap.get(decodeMusicOneText("7e5f424a6a6c4f4b"))));
                    inflate.subTitle.setText(String.valueOf(hashMap.get(decodeMusicOneText("6c50455e5944"))));
                    MusicOneFragment.setSeekBar(musicOneFragment, inflate.seekbar);
                    try {
                        // reset() returns the player to the idle state, the only state in which
                        // setDataSource is allowed.
                        MusicOneFragment.getMediaPlayer(musicOneFragment).reset();
                        // A missing key becomes the text "null" rather than a null reference.
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setDataSource(String.valueOf(hashMap2.get(decodeMusicOneText("78445d"))));
                        MusicOneFragment.getMediaPlayer(musicOneFragment).prepareAsync();
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setOnPreparedListener(new MediaPreparedListener(3, this));
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setOnCompletionListener(new MediaCompletionListener(bottomSheetDialog, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    inflate.button1.setOnClickListener(new DialogButtonClickListener(bottomSheetDialog, 6));
                    return;
                } catch (JsonSyntaxException | NullPointerException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                String str2 = (String) obj;
                HashMap hashMap3 = (HashMap) this.data;
                MusicTwoFragmentHolder musicTwoFragmentHolder = (MusicTwoFragmentHolder) this.host;
                CacheCleaner.loadingDialog.dismiss();
                try {
                    HashMap hashMap4 = (HashMap) new Gson().fromJson(str2, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    MusicTwoFragment musicTwoFragment = musicTwoFragmentHolder.fragment;
                    DialogMusicPlayBinding inflate2 = DialogMusicPlayBinding.inflate(LayoutInflater.from(musicTwoFragment.context));
                    // Bottom sheet theme style
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(musicTwoFragment.context, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog2.setContentView(inflate2.getRoot());
                    bottomSheetDialog2.setOnShowListener(new DialogShowListener(this, bottomSheetDialog2, inflate2, 6));
                    bottomSheetDialog2.setOnDismissListener(new DismissDispatcher(4, this));
                    bottomSheetDialog2.show();
                    // Window animation style
                    bottomSheetDialog2.getWindow().setWindowAnimations(R.style.bottomSheetAnim);
                    CacheCleaner.setCornerRadii(musicTwoFragment.context, inflate2.getRoot(), 24, 24, 0, 0);
                    inflate2.title.setText(String.valueOf(hashMap3.get(decodeMusicTwoText("2e646763"))));
                    // The list value is round-tripped through Gson into strings and shown in
                    // bracketed form, such as "[A, B]". A null value parses to null and ends in
                    // the catch below.
                    inflate2.subTitle.setText(Arrays.toString(((ArrayList) new Gson().fromJson(new Gson().toJson(hashMap3.get(decodeMusicTwoText("21786d76716c"))), new TypeToken<ArrayList<String>>() {
                    }.getType())).toArray(new String[0])));
                    MusicTwoFragment.setSeekBar(musicTwoFragment, inflate2.seekbar);
                    try {
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).reset();
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setDataSource(String.valueOf(hashMap4.get(decodeMusicTwoText("2d736d7161"))));
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).prepareAsync();
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setOnPreparedListener(new MediaPreparedListener(4, this));
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setOnCompletionListener(new MediaCompletionListener(bottomSheetDialog2, 1));
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    inflate2.button1.setOnClickListener(new DialogButtonClickListener(bottomSheetDialog2, 7));
                    return;
                } catch (JsonSyntaxException | NullPointerException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                String str3 = (String) obj;
                AppList1Fragment appList1Fragment = (AppList1Fragment) this.host;
                try {
                    // Throws if the fragment is detached; the catch below then ends load-more as
                    // failed.
                    appList1Fragment.requireContext();
                    String extracted = CacheCleaner.substringBetween(str3, decodeAppListText("2a30382e343e25226d652c262a6e2271"), decodeAppListText("a550295b5c3b"));
                    HttpRequest request = new HttpRequest();
                    // The URL joins decoded literals with slices of the selected source entry and
                    // of the extracted response section. The source index must lie within the
                    // source list.
                    String str4 = decodeAppListText("243f2327") + CacheCleaner.substringBetween((String) AppList1Fragment.getSourceList(appList1Fragment).get(AppList1Fragment.getSourceIndex(appList1Fragment)), decodeAppListText("243f2327"), decodeAppListText("626e2f2161")) + decodeAppListText("626e2f21") + CacheCleaner.substringBetween(extracted, decodeAppListText("39243d6f393924"), decodeAppListText("6b"));
                    request.url = str4;
                    // The header value is the WebView default user agent for this context.
                    request.addHeader(decodeAppListText("190535347c4f05212839"), WebSettings.getDefaultUserAgent(appList1Fragment.context));
                    // The query parameters mirror the current filter selections and page number.
                    request.addParam(decodeAppListText("2037"), AppList1Fragment.getFilterCategory(appList1Fragment));
                    request.addParam(decodeAppListText("2a2c2e"), AppList1Fragment.getFilterArea(appList1Fragment));
                    request.addParam(decodeAppListText("393f2e"), AppList1Fragment.getFilterYear(appList1Fragment));
                    request.addParam(decodeAppListText("3c34"), AppList1Fragment.getFilterLanguage(appList1Fragment));
                    request.addParam(decodeAppListText("3e3436"), AppList1Fragment.getFilterSort(appList1Fragment));
                    request.addParam(decodeAppListText("38"), AppList1Fragment.getFilterState(appList1Fragment));
                    request.addParam(decodeAppListText("27"), AppList1Fragment.getFilterLetter(appList1Fragment));
                    request.addParam(decodeAppListText("3926"), AppList1Fragment.getPageNumber(appList1Fragment));
                    // The response is handled by AppListLoadCallback, which keeps a reference to
                    // this callback.
                    request.build().execute(new AppListLoadCallback(this));
                    return;
                } catch (Exception e5) {
                    // Any failure ends the load-more indicator with a failure result, so it does
                    // not stay spinning.
                    e5.printStackTrace();
                    ((FragmentAppListBinding) this.data).srl.finishLoadMore(false);
                    return;
                }
        }
    }
}
