/*
 * Loads a playlist collection the first time the fragment is shown: lazyLoad shows the loading
 * indicator and calls getPlayList with an id produced by stringDecrypt. getPlayList builds the
 * request by hand, appending the id to a base URL from stringDecrypt. It sets one header to the
 * WebView default user agent and enqueues the call with MusicTwoLoadCallback holding this
 * fragment. stringDecrypt uses the same pair-to-byte, chained-XOR steps as in MusicListFragment,
 * with its own constants.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;

import http.HttpRequest;
import ViewHelper.CacheCleaner;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen row views cached rather than rebinding them.
        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public void lazyLoad() {
        CacheCleaner.showLoading(context);
        getPlayList(stringDecrypt("",79));
    }

    /**
     * 获取歌单列表
     * @param id   http请求的地址id
     */
    public void getPlayList(String id) {

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",79) + id;
        // Sends the user agent string that a WebView on this device would send.
        httpRequest.setHeader(stringDecrypt("",79), WebSettings.getDefaultUserAgent(context));
        httpRequest.newCall().enqueue(new MusicTwoLoadCallback(MusicTwoFragment.this));
    }

    public static String stringDecrypt(String str, int key) {
        try {
            int kL = (int)(str.length() / 2);
            char[] charArray = str.toCharArray();
            byte[] byteArr = new byte[kL];
            for (int i = 0; i < kL; i++) {
                byteArr[i] = (byte) (("".indexOf(charArray[2 * i]) << 4) | "".indexOf(charArray[2 * i + 1]));
            }

            // With key 79, bv is 79 ^ 104 = 39, which is then mixed into every byte after the
            // first.
            byte bv = (byte) (key ^ 104);
            byte bu = (byte) (byteArr[0] ^ 47);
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
}
