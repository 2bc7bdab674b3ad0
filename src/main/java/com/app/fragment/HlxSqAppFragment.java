/*
 * Shows results for a keyword fetched over HTTP in a refresh layout, with paged load-more.
 * lazyLoad starts an automatic refresh. The refresh and load-more listeners set in onInitView come
 * back through refreshList and loadMore. Each request is handed to a callback object that receives
 * this fragment and its binding. Those callbacks and the progress runnable reach the private rows,
 * offset, player, slider and handler only through the static accessors. The MediaPlayer is created
 * in onInitView and released in onDestroyView, so onInitView must run first.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.music.activity.ProgressUpdater;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpRequest;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    public HlxSqAppFragment() {
    }

    /**
     * The keyword is appended to every request URL; with the no-argument constructor it stays null
     * and string concatenation appends the text null.
     */
    public HlxSqAppFragment(String keyword) {
        this.keyword = keyword;
    }

    private String keyword;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Paging offset in steps of 20: zero after a refresh, then 20, 40 and so on for each
     * load-more.
     */
    private int offset = 0;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;

    private boolean playing = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, so runnables posted to it
     * run on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new ProgressUpdater(5, this);

    /**
     * Turns a millisecond count into a Date and formats it with a pattern that stringDecrypt
     * produces.
     */
    private String formatTime(int ms) {
        Date date = new Date(ms);
        SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt((""),111));
        return formatter.format(date);
    }

    private void doRefresh(FragmentMusicTwoBinding binding, RefreshLayout l) {
        // Resetting first means the next load-more asks for offset 20 again rather than continuing
        // from an older page.
        offset = 0;
        HttpRequest.get(stringDecrypt((""),111) + keyword, null, null).enqueue(new RefreshCallback(this,binding));
    }

    private void doLoadMore(FragmentMusicTwoBinding binding,RefreshLayout l) {
        // The offset is advanced before the URL is built, so the first load-more after a refresh
        // requests 20 and the second requests 40.
        offset += 20;
        HttpRequest.get((stringDecrypt((""),111)) + offset + stringDecrypt((""),111) + keyword, null, null).enqueue(new HlxSqAppLoadMoreCallback( this,binding));
    }
    /**
     * Turns each pair of characters into one byte, with each character's position in the alphabet
     * giving a nibble. It then unchains the bytes: the first is XORed with a constant, and each
     * later byte with the previous decoded byte and a seed-derived mask.
     */
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // An odd trailing character is dropped; input shorter than two characters leaves the
            // array empty, so bytes[0] below throws and the catch returns the empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            String alphabet = "";
            for (int index = 0; index < length; ++index) {
                bytes[index] = (byte) (alphabet.indexOf(chars[index * 2]) << 4 | alphabet.indexOf(chars[index * 2 + 1]));
            }

            // With seed 111 the mask is 111 ^ 3 = 108.
            byte mask = (byte) (seed ^ 3);
            byte key1 = (byte) (bytes[0] ^ 108);
            bytes[0] = key1;
            for (int index = 1; index < length; ++index) {
                // key1 carries the previous decoded byte, so each output byte depends on every
                // byte before it.
                key1 = (byte) (key1 ^ bytes[index] ^ mask);
                bytes[index] = key1;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static void loadMore(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        fragment.doLoadMore(binding, layout);
    }

    public static void refreshList(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        fragment.doRefresh(binding, layout);
    }

    /**
     * These accessors expose private state to classes outside the fragment; the setters replace
     * the stored reference rather than copying the list.
     */
    public static Handler getHandler(HlxSqAppFragment fragment) {
        return fragment.handler;
    }

    public static boolean isPlaying(HlxSqAppFragment fragment) {
        return fragment.playing;
    }

    public static ArrayList getListmap(HlxSqAppFragment fragment) {
        return fragment.listmap;
    }

    public static MediaPlayer getMediaPlayer(HlxSqAppFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(HlxSqAppFragment fragment) {
        return fragment.morelistmap;
    }

    public static int getOffset(HlxSqAppFragment fragment) {
        return fragment.offset;
    }

    public static Slider getSeekBar(HlxSqAppFragment fragment) {
        return fragment.seekBar;
    }

    public static void setListmap(HlxSqAppFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(HlxSqAppFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    public static void setOffset(HlxSqAppFragment fragment, int offset) {
        fragment.offset = offset;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }
    @Override
    public void onDestroyView() {
        // Frees the player created in onInitView before the view goes away.
        mediaPlayer.release();
        super.onDestroyView();
    }
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mContext) {
        // A cache this large keeps off-screen item views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
		mediaPlayer = new MediaPlayer();
		// one listener instance type serves both refresh and load-more
		binding.srl.setOnRefreshListener(new HlxSqAppCallback(this, binding));
		binding.srl.setOnLoadMoreListener(new HlxSqAppCallback(this, binding));
    }

    /**
     * Subclasses that capture the generic type so Gson can deserialize a single row or a list of
     * rows.
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    }

    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }
}
