/*
 * Loads the recommended tag list the first time the fragment is shown and holds the tab fragments
 * and titles built from it. getRcmTagList shows the loading indicator, sets a fixed URL from
 * stringDecrypt and a user-agent header, and enqueues the call with PlayListAllLoadCallback
 * holding this fragment. The fragments and titles lists are created once and never reassigned
 * here. Static getters hand out the live lists so code outside the class can fill them in place.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentPlaylistAllBinding;

import java.util.ArrayList;

import http.HttpRequest;
import ViewHelper.CacheCleaner;

public class PlayListAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistAllBinding binding, FragmentActivity activity) {

    }

    @Override
    public void lazyLoad() {
        // The tag list is fetched only when the fragment is first made visible, not in onInitView.
        getRcmTagList();
    }

    /**
     * 获取推荐标签列表
     */
    public void getRcmTagList() {
        CacheCleaner.showLoading(context);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",37);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // request is built.
        httpRequest.setHeader(stringDecrypt("",37), WebSettings.getDefaultUserAgent(this.requireContext()));
        httpRequest.newCall().enqueue(new PlayListAllLoadCallback(PlayListAllFragment.this));
    }

    public static String stringDecrypt(String str, int key) {
        try {
            int kL = (int)(str.length() / 2);
            char[] charArray = str.toCharArray();
            byte[] byteArr = new byte[kL];
            for (int i = 0; i < kL; i++) {
                byteArr[i] = (byte) (("".indexOf(charArray[2 * i]) << 4) | "".indexOf(charArray[2 * i + 1]));
            }

            // With key 37, bv is 37 ^ 90 = 127; the first byte uses the fixed constant 84 instead.
            byte bv = (byte) (key ^ 90);
            byte bu = (byte) (byteArr[0] ^ 84);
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
     * Returns the live list rather than a copy, so anything added through it changes the
     * fragment's own state.
     */
    public static ArrayList getFragments(PlayListAllFragment fragment) {
        return fragment.fragments;
    }

    public static ArrayList getTitles(PlayListAllFragment fragment) {
        return fragment.titles;
    }
}
