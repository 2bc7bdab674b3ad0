/*
 * Fetches and shows song lists from three sources: keyword search, a chart id and a list id. Each
 * request shows the loading indicator, builds a URL from stringDecrypt pieces and enqueues it with
 * a loader class that holds this fragment. Only keyword search turns on load-more. It resets page
 * and installs a LoadMoreListener carrying the keyword, and later pages come through
 * runSearchSongPage. Rows live in listmap, which outside classes read and replace through the
 * static getListmap and setListmap.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpRequest;

public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {
    /**
     * Search page index. SearchSong sets it to 0 and each extra page increments it before the URL
     * is built, so the first load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Shared with outside callbacks; setListmap swaps the list object itself rather than copying
     * rows into it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicListBinding binding, FragmentActivity activity) {
        // With a cache this large, row views scrolled off screen are kept instead of being
        // rebound.
        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 普通搜索歌曲列表
     * @param text   搜索关键字
     */
    public void SearchSong(String text){
        CacheCleaner.showLoading(context);
        // A new search restarts paging, so a page count left by an earlier search never reaches
        // this URL.
        page = 0;
        // 请求url地址
        HttpRequest.get(stringDecrypt("",22)
                + page
                + stringDecrypt("",22)+text+
                stringDecrypt("",22),null,null)
                .enqueue(new MusicListLoader(MusicListFragment.this));
        binding.srl.setEnableLoadMore(true);
        // The new listener replaces any earlier one, so load-more pages carry the keyword of the
        // latest search.
        binding.srl.setOnLoadMoreListener(new LoadMoreListener(0, this, text));
    }

    /**
     * 搜索排行榜歌曲列表
     * @param id   排行榜id
     */
    public void getBangList(String id){
        CacheCleaner.showLoading(context);
        // 请求url地址
        HttpRequest.get(stringDecrypt("",22)
                +id+
                stringDecrypt("",22),null,null)
                .enqueue(new MusicBangListLoader(MusicListFragment.this));
        // Chart lists have no paging here, so load-more is switched off, undoing what an earlier
        // SearchSong enabled.
        binding.srl.setEnableLoadMore(false);
    }

    /**
     * 获取歌曲列表
     * @param id   列表id
     */
    public void getMusicList(String id){
        CacheCleaner.showLoading(context);
        // 请求url地址
        HttpRequest.get(stringDecrypt("",22)
                +id+
                stringDecrypt("",22),null,null)
                .enqueue(new NestedMusicListLoader(MusicListFragment.this));
        binding.srl.setEnableLoadMore(false);
    }

    // 继续获取更多搜索列表
    private void searchSongPage(String text, RefreshLayout refreshLayout) {
        // The increment comes before the request, so after SearchSong the first call fetches page
        // 1, then 2, and so on.
        page++;
        HttpRequest.get(stringDecrypt("",22)
                + page
                + stringDecrypt("",22)+text+
                stringDecrypt("",22),null, null)
                .enqueue(new LoadMoreCallback(MusicListFragment.this));
    }

    /**
     * Turns each pair of input characters into one byte, high nibble then low, from the
     * characters' positions in a lookup string. The bytes are then unchained with XOR and turned
     * into a String. Any exception is printed and gives back an empty string, so callers never see
     * a throw.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            // Integer division halves the length, so an odd trailing character is dropped.
            int kL = (int)(str.length() / 2);
            char[] charArray = str.toCharArray();
            byte[] byteArr = new byte[kL];
            for (int i = 0; i < kL; i++) {
                byteArr[i] = (byte) (("".indexOf(charArray[2 * i]) << 4) | "".indexOf(charArray[2 * i + 1]));
            }

            byte bv = (byte) (key ^ 77);
            byte bu = (byte) (byteArr[0] ^ 60);
            byteArr[0] = bu;
            // Each output byte is the previous output XOR the input byte XOR bv, so every byte
            // depends on all before it; with key 22, bv is 22 ^ 77 = 91.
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
     * Static accessors let classes outside this fragment read or swap its private row list.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(MusicListFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(MusicListFragment fragment, ArrayList list) {
        fragment.listmap = list;
    }

    // 继续获取搜索的歌曲列表
    public static void runSearchSongPage(MusicListFragment musicListFragment, String text, RefreshLayout refreshLayout) {
        musicListFragment.searchSongPage(text, refreshLayout);
    }
}
