/*
 * Lists search results for a keyword, using pull-to-refresh and load-more through one
 * HlxAppCallback. The paging works by offset: page starts at 0 and grows by 20 for each load-more,
 * and refresh puts it back to 0. Parsed results are held in listmap and morelistmap. A
 * MediaPlayer, a Handler and a progress Runnable support playback. Static getters and setters
 * expose this state so the callback classes can reach it.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import network.Callback;

import http.HttpRequest;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * An item offset, not a page number: 0 on refresh, then 20, 40 and so on.
     */
    private int page = 0;
    private String keyword;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    private boolean playing = true;
    /**
     * Bound to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new com.app.music.activity.ProgressUpdater(4, this);

    public HlxAppFragment() {
    }

    /**
     * With the no-argument constructor, keyword stays null, and the request URL ends in the text
     * "null".
     */
    public HlxAppFragment(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public void lazyLoad() {
        // Fires the refresh listener installed in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Assumes onInitView has already created mediaPlayer.
        mediaPlayer.release();
        super.onDestroyView();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        HlxAppCallback callback = new HlxAppCallback(this, binding);
        binding.srl.setOnRefreshListener(callback);
        binding.srl.setOnLoadMoreListener(callback);
    }

    public static void refresh(HlxAppFragment f, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        f.page = 0;
        // The keyword is added to the decoded base without encoding.
        HttpRequest.get(stringDecrypt("", 56) + f.keyword, null, null).enqueue(new HlxAppRefreshCallback(f, binding));
    }

    public static void loadMore(HlxAppFragment f, FragmentMusicTwoBinding binding, RefreshLayout layout) {
        // Advanced before the request, so the first load-more asks for offset 20.
        f.page += 20;
        HttpRequest.get(stringDecrypt("", 56) + f.page + stringDecrypt("", 56) + f.keyword, null, null).enqueue(new HlxAppLoadMoreCallback(f, binding));
    }

    public static ArrayList<HashMap<String, Object>> getListmap(HlxAppFragment f) { return f.listmap; }
    public static void setListmap(HlxAppFragment f, ArrayList<HashMap<String, Object>> list) { f.listmap = list; }
    public static ArrayList<HashMap<String, Object>> getMorelistmap(HlxAppFragment f) { return f.morelistmap; }
    public static void setMorelistmap(HlxAppFragment f, ArrayList<HashMap<String, Object>> list) { f.morelistmap = list; }
    public static int getPage(HlxAppFragment f) { return f.page; }
    public static void setPage(HlxAppFragment f, int page) { f.page = page; }
    public static MediaPlayer getMediaPlayer(HlxAppFragment f) { return f.mediaPlayer; }
    public static Slider getSeekBar(HlxAppFragment f) { return f.seekBar; }
    public static Handler getHandler(HlxAppFragment f) { return f.handler; }
    public static boolean isPlaying(HlxAppFragment f) { return f.playing; }

    private String formatTime(int e) {
        // Treats e as milliseconds since the epoch, so the formatted fields follow the default
        // time zone.
        Date date = new Date(e);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(stringDecrypt("", 56));
        return simpleDateFormat.format(date);
    }
    /**
     * Same decoding as in the other fragments, with the key 56 ^ 0x6d = 0x55 and the first byte
     * XORed with 0x16.
     */
    public static String stringDecrypt(String sSrc, int addkey) {
        try {
            byte[] b = new byte[sSrc.length()/2];
            int k = sSrc.length()/2;
            char h;
            char x;
            for(int i = 0; i<k; i++) {
                h = sSrc.toCharArray()[i*2];
                x = sSrc.toCharArray()[i*2+1];

                b[i] = (byte) (((""
                                        .indexOf(h) <<4) |"".indexOf(x)));
            }
            byte key = (byte) (addkey^0x6d); // 加密key
            b[0] ^= 0x16;
            for (int i = 1; i < b.length; i++) {
                b[i] ^= b[i-1] ^ key; // 双重异或解密
            }
            return new String(b,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
