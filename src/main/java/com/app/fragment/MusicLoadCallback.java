/*
 * Handles the result of a network load for one of three screens, chosen by variant. Variants 0 and
 * 1 parse a JSON reply and open a bottom-sheet music player for MusicOneFragment or
 * MusicTwoFragment. Any other value reads a page for AppList1Fragment, cuts a path out of it and
 * sends a filtered follow-up request whose reply goes to AppListLoadCallback. host and data are
 * cast according to variant, so the constructor arguments must match the variant they are built
 * with. The three static decode helpers turn the hex literals below into the map keys, markers,
 * URL pieces and parameter names this class uses.
 */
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

public final class MusicLoadCallback extends ConfigLoader {
    /**
     * 0 is the first music screen, 1 the second music screen, and any other value the app list.
     */
    public final int variant;
    /**
     * The screen the result belongs to: a MusicOneFragment, a MusicTwoFragmentHolder or an
     * AppList1Fragment.
     */
    public final Object host;
    /**
     * The clicked song as a HashMap for the music variants, or the list's FragmentAppListBinding
     * for the app list.
     */
    public final Object data;

    public MusicLoadCallback(int variant, Object host, Object data) {
        super(1);
        this.variant = variant;
        this.host = host;
        this.data = data;
    }

    // Decodes a hex string with a chained XOR.
    public static String decodeMusicOneText(String str) {
        try {
            // Each pair of lowercase hex digits becomes one byte, and an odd trailing character is
            // ignored. A character outside lowercase hex makes indexOf return -1, which sets bits
            // of the byte instead of raising an error.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
            }
            // The first byte is XORed only with a fixed key. Each later byte is XORed with a
            // second key and then with the already decoded byte before it, so bytes must be
            // decoded in order from the start. An empty input fails at bArr[0], and the catch
            // returns an empty string.
            bArr[0] = (byte) (bArr[0] ^ 13);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) (((byte) (bArr[i3] ^ 67)) ^ bArr[i3 - 1]);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string with a chained XOR.
    public static String decodeMusicTwoText(String str) {
        try {
            // Same scheme as decodeMusicOneText, with different keys for the first and for the
            // later bytes.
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
            // Same scheme as decodeMusicOneText, with its own pair of keys.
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
        // Both music variants only close the shared loading dialog. The list variant passes its
        // binding to an AppListUiRunnable run on the activity's UI thread.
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
    public final void onSuccess(Object body) {
        switch (this.variant) {
            case 0:
                String oneJson = (String) body;
                HashMap oneSong = (HashMap) this.data;
                MusicOneFragment musicOneFragment = (MusicOneFragment) this.host;
                // The loading dialog is closed before parsing, so it goes away even when the reply
                // turns out to be unusable.
                CacheCleaner.loadingDialog.dismiss();
                try {
                    // A malformed body throws JsonSyntaxException. Gson returns null for an empty
                    // body, which then fails with a NullPointerException at oneReply.get. Both are
                    // caught below and only logged, so no sheet content is filled in.
                    HashMap oneReply = new Gson().fromJson(oneJson, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    DialogMusicPlayBinding oneSheet = DialogMusicPlayBinding.inflate(LayoutInflater.from(musicOneFragment.context));
                    // Bottom sheet theme style
                    BottomSheetDialog oneDialog = new BottomSheetDialog(musicOneFragment.context, R.style.BottomSheetDialogTheme);
                    oneDialog.setContentView(oneSheet.getRoot());
                    oneDialog.setOnShowListener(new DialogShowListener(this, oneDialog, oneSheet, 5));
                    oneDialog.setOnDismissListener(new DismissDispatcher(3, this));
                    oneDialog.show();
                    // Window animation style
                    oneDialog.getWindow().setWindowAnimations(R.style.bottomSheetAnim);
                    CacheCleaner.setCornerRadii(musicOneFragment.context, oneSheet.getRoot(), 24, 24, 0, 0);
                    // Title and subtitle come from the song map passed in as data. String.valueOf
                    // shows the text "null" when a key is absent.
                    oneSheet.title.setText(String.valueOf(oneSong.get(decodeMusicOneText("7e5f424a6a6c4f4b"))));
                    oneSheet.subTitle.setText(String.valueOf(oneSong.get(decodeMusicOneText("6c50455e5944"))));
                    // The seek bar is attached to the fragment before the player is reset and
                    // loaded, so it follows the new song.
                    MusicOneFragment.setSeekBar(musicOneFragment, oneSheet.seekbar);
                    try {
                        // The fragment reuses one MediaPlayer across songs. Resetting it first
                        // returns it to the idle state that setDataSource requires.
                        MusicOneFragment.getMediaPlayer(musicOneFragment).reset();
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setDataSource(String.valueOf(oneReply.get(decodeMusicOneText("78445d"))));
                        MusicOneFragment.getMediaPlayer(musicOneFragment).prepareAsync();
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setOnPreparedListener(new MediaPreparedListener(3, this));
                        // When the song ends, the sheet is dismissed through
                        // MediaCompletionListener variant 0.
                        MusicOneFragment.getMediaPlayer(musicOneFragment).setOnCompletionListener(new MediaCompletionListener(oneDialog, 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    oneSheet.button1.setOnClickListener(new DialogButtonClickListener(oneDialog, 6));
                    return;
                } catch (JsonSyntaxException | NullPointerException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                String twoJson = (String) body;
                HashMap twoSong = (HashMap) this.data;
                MusicTwoFragmentHolder musicTwoFragmentHolder = (MusicTwoFragmentHolder) this.host;
                CacheCleaner.loadingDialog.dismiss();
                try {
                    HashMap twoReply = new Gson().fromJson(twoJson, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // In this variant the host is a holder, and the fragment is reached through
                    // its fragment field.
                    MusicTwoFragment musicTwoFragment = musicTwoFragmentHolder.fragment;
                    DialogMusicPlayBinding twoSheet = DialogMusicPlayBinding.inflate(LayoutInflater.from(musicTwoFragment.context));
                    // Bottom sheet theme style
                    BottomSheetDialog twoDialog = new BottomSheetDialog(musicTwoFragment.context, R.style.BottomSheetDialogTheme);
                    twoDialog.setContentView(twoSheet.getRoot());
                    twoDialog.setOnShowListener(new DialogShowListener(this, twoDialog, twoSheet, 6));
                    twoDialog.setOnDismissListener(new DismissDispatcher(4, this));
                    twoDialog.show();
                    // Window animation style
                    twoDialog.getWindow().setWindowAnimations(R.style.bottomSheetAnim);
                    CacheCleaner.setCornerRadii(musicTwoFragment.context, twoSheet.getRoot(), 24, 24, 0, 0);
                    twoSheet.title.setText(String.valueOf(twoSong.get(decodeMusicTwoText("2e646763"))));
                    // The song field holds a list, so it is round-tripped through Gson into a list
                    // of strings and shown with Arrays.toString. For example, the values A and B
                    // appear as "[A, B]".
                    twoSheet.subTitle.setText(Arrays.toString(((ArrayList) new Gson().fromJson(new Gson().toJson(twoSong.get(decodeMusicTwoText("21786d76716c"))), new TypeToken<ArrayList<String>>() {
                    }.getType())).toArray(new String[0])));
                    MusicTwoFragment.setSeekBar(musicTwoFragment, twoSheet.seekbar);
                    try {
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).reset();
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setDataSource(String.valueOf(twoReply.get(decodeMusicTwoText("2d736d7161"))));
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).prepareAsync();
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setOnPreparedListener(new MediaPreparedListener(4, this));
                        // Playback end closes this sheet through MediaCompletionListener variant
                        // 1.
                        MusicTwoFragment.getMediaPlayer(musicTwoFragment).setOnCompletionListener(new MediaCompletionListener(twoDialog, 1));
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    twoSheet.button1.setOnClickListener(new DialogButtonClickListener(twoDialog, 7));
                    return;
                } catch (JsonSyntaxException | NullPointerException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                String folderPage = (String) body;
                AppList1Fragment appList1Fragment = (AppList1Fragment) this.host;
                try {
                    // requireContext throws when the fragment is no longer attached. The catch
                    // below then ends the load-more with a failure.
                    appList1Fragment.requireContext();
                    // The part of the page text between two decoded markers is kept. Pieces of it
                    // are cut out again when the request URL is built.
                    String extracted = CacheCleaner.substringBetween(folderPage, decodeAppListText("2a30382e343e25226d652c262a6e2271"), decodeAppListText("a550295b5c3b"));
                    HttpRequest request = new HttpRequest();
                    // The URL joins a fixed prefix, the part of the currently selected source
                    // entry between two markers, a fixed separator, and a path cut from the
                    // extracted text.
                    request.url = decodeAppListText("243f2327") + CacheCleaner.substringBetween((String) AppList1Fragment.getSourceList(appList1Fragment).get(AppList1Fragment.getSourceIndex(appList1Fragment)), decodeAppListText("243f2327"), decodeAppListText("626e2f2161")) + decodeAppListText("626e2f21") + CacheCleaner.substringBetween(extracted, decodeAppListText("39243d6f393924"), decodeAppListText("6b"));
                    // The request sends the device's default WebView user agent as a header.
                    request.addHeader(decodeAppListText("190535347c4f05212839"), WebSettings.getDefaultUserAgent(appList1Fragment.context));
                    // The fragment's current filter choices and the page number go out as request
                    // parameters.
                    request.addParam(decodeAppListText("2037"), AppList1Fragment.getFilterCategory(appList1Fragment));
                    request.addParam(decodeAppListText("2a2c2e"), AppList1Fragment.getFilterArea(appList1Fragment));
                    request.addParam(decodeAppListText("393f2e"), AppList1Fragment.getFilterYear(appList1Fragment));
                    request.addParam(decodeAppListText("3c34"), AppList1Fragment.getFilterLanguage(appList1Fragment));
                    request.addParam(decodeAppListText("3e3436"), AppList1Fragment.getFilterSort(appList1Fragment));
                    request.addParam(decodeAppListText("38"), AppList1Fragment.getFilterState(appList1Fragment));
                    request.addParam(decodeAppListText("27"), AppList1Fragment.getFilterLetter(appList1Fragment));
                    request.addParam(decodeAppListText("3926"), AppList1Fragment.getPageNumber(appList1Fragment));
                    // The reply is handled by an AppListLoadCallback that wraps this object, so it
                    // can reach the same fragment and binding.
                    request.build().execute(new AppListLoadCallback(this));
                    return;
                } catch (Exception e5) {
                    // Any failure while building or sending the request stops the list's load-more
                    // with a failure flag.
                    e5.printStackTrace();
                    ((FragmentAppListBinding) this.data).srl.finishLoadMore(false);
                    return;
                }
        }
    }
}
