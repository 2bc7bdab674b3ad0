/*
 * Shows a paged playlist for one id taken from the arguments Bundle, driven by a
 * SmartRefreshLayout. lazyLoad starts a refresh, which reaches the PlayListActionListener set in
 * onInitView. runRefresh and runLoadMore are the static entry points into the private refresh and
 * load-more methods. Both build a URL from stringDecrypt pieces, the page value and the id, add a
 * user-agent header, and enqueue the call with their own callback class given this fragment and
 * the binding. The rows live in listmap and listmap1, which outside code reads and replaces
 * through static accessors.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentPlaylistBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlayListFragment extends BaseFragment<FragmentPlaylistBinding> {
    /**
     * Refresh resets it to 1 and each load-more adds 30, so successive requests use 1, 31, 61 and
     * so on.
     */
    private int page = 1;
    /**
     * Read from the arguments; stays null when the fragment was created without any.
     */
    private String id;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments, neither the id nor any refresh or load-more handler is set, so
        // pulling the list does nothing.
        if (getArguments() != null) {
            this.id = getArguments().getString(stringDecrypt("",102));
            binding.srl.setOnRefreshListener(new PlayListActionListener(this, binding));
            binding.srl.setOnLoadMoreListener(new PlayListActionListener(this, binding));
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh(0) starts a refresh with no delay, which fires the refresh listener when
        // onInitView installed one.
        binding.srl.autoRefresh(0);
    }

    // 刷新歌单列表
    private void refreshPlayList(FragmentPlaylistBinding fragmentPlaylistBinding, RefreshLayout refreshLayout) {
        // Every refresh starts again from 1, dropping however far load-more had advanced.
        page = 1;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",102)
                +page+stringDecrypt("",102)+id;
        httpRequest.setHeader(stringDecrypt("",102), WebSettings.getDefaultUserAgent(this.requireContext()));
        httpRequest.newCall().enqueue(new PlayListRefreshCallback(PlayListFragment.this, fragmentPlaylistBinding));
    }

    // 加载更多歌单列表
    private void loadMorePlayList(FragmentPlaylistBinding fragmentPlaylistBinding, RefreshLayout refreshLayout) {
        // The step of 30 is added before the URL is built, so the first load-more after a refresh
        // asks for 31.
        page+=30;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",102)
                +page+stringDecrypt("",102)+id;
        httpRequest.setHeader(stringDecrypt("",102), WebSettings.getDefaultUserAgent(requireContext()));
        httpRequest.newCall().enqueue(new PlayListLoadMoreCallback(PlayListFragment.this, fragmentPlaylistBinding));
    }

    public static String stringDecrypt(String str, int key) {
        try {
            int kL = (int)(str.length() / 2);
            char[] charArray = str.toCharArray();
            byte[] byteArr = new byte[kL];
            for (int i = 0; i < kL; i++) {
                byteArr[i] = (byte) (("".indexOf(charArray[2 * i]) << 4) | "".indexOf(charArray[2 * i + 1]));
            }

            // With key 102, bv is 102 ^ 58 = 92; the first byte is XORed with 98 instead.
            byte bv = (byte) (key ^ 58);
            byte bu = (byte) (byteArr[0] ^ 98);
            byteArr[0] = bu;
            for (int i = 1; i < kL; i++) {
                bu = (byte) (bu ^ byteArr[i] ^ bv);
                byteArr[i] = bu;
            }
            return new String(byteArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static accessors let code outside the class read either row list; both return the live list,
     * not a copy.
     */
    public static ArrayList getListmap(PlayListFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getListmap1(PlayListFragment fragment) {
        return fragment.listmap1;
    }

    /**
     * The setters replace the list object outright, so a reference obtained earlier through a
     * getter no longer matches the fragment.
     */
    public static void setListmap(PlayListFragment fragment, ArrayList list) {
        fragment.listmap = list;
    }

    public static void setListmap1(PlayListFragment fragment, ArrayList list) {
        fragment.listmap1 = list;
    }

    /**
     * Static bridges into the private refresh and load-more methods, passing the binding through
     * to the callbacks they enqueue.
     */
    public static void runRefresh(PlayListFragment playListFragment, FragmentPlaylistBinding fragmentPlaylistBinding, RefreshLayout refreshLayout) {
        playListFragment.refreshPlayList(fragmentPlaylistBinding, refreshLayout);
    }

    public static void runLoadMore(PlayListFragment playListFragment, FragmentPlaylistBinding fragmentPlaylistBinding, RefreshLayout refreshLayout) {
        playListFragment.loadMorePlayList(fragmentPlaylistBinding, refreshLayout);
    }
}
