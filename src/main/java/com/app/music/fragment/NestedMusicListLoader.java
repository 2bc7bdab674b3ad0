/*
 * Loads a music list that sits one level deeper in the JSON reply and shows it. onSuccess closes
 * the shared loading dialog and reads an inner object under one decoded key. It takes the array
 * under a second decoded key as the fragment's new list and installs a MusicAdapter whose clicks
 * go to MusicListClickHandler instances holding this loader. decryptString, with its own
 * constants, also decodes the keys that MusicListClickHandler uses.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.adapter.MusicAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

/**
 * 歌曲加载回调
 */
public final class NestedMusicListLoader extends ConfigLoader {

    public final MusicListFragment listFragment;    // 主类引用

    public NestedMusicListLoader(MusicListFragment fragment) {
        super(1);
        listFragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        String data = (String) result;
        final MusicListFragment fragment = listFragment;
        // 关闭对话框
        CacheCleaner.loadingDialog.dismiss();
        // 解析数据
        try {
            // Two lookups are needed: the outer map yields an object whose own key holds the
            // array. If the outer key is missing, hashMap is null, the second lookup throws
            // NullPointerException, and the catch leaves the fragment's list as it was.
            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 解析内层数据
            HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decryptString("6d382828"))), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 解析列表数据
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decryptString("64253b27373238273a"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // 过渡动画
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            // 更新数据
            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            // Item and more clicks each get their own handler; both read the fragment through this
            // loader.
            adapter.setOnItemClickListener(new MusicListClickHandler(this));
            adapter.setOnMoreClickListener(new MusicListClickHandler(this));
            // Setting a new adapter rebinds every row, matching a full replacement of the list.
            fragment.binding.rv.setAdapter(adapter);
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the dialog is closed; the fragment's list and adapter stay as they were.
     */
    @Override
    public final void onFailure(Exception error) {
        // 关闭对话框
        CacheCleaner.loadingDialog.dismiss();
    }

    /**
     * 解密字符串函数
     */
    public static String decryptString(String str) {
        String s = "";
        try {
            int i, len = str.length(), p, k;
            byte[] d = new byte[len / 2];
            char[] c = str.toCharArray();
            for (i = 0; i < len / 2; i++) {
                p = "0123456789abcdef".indexOf(c[i * 2]);
                p <<= 4;
                p |= "0123456789abcdef".indexOf(c[i * 2 + 1]);
                d[i] = (byte) p;
            }
            // k 0x3d and seed 0x09 differ from the other loaders', so strings here decode
            // correctly only with this method; byte i depends on all input bytes up to i.
            k = 0x3d;
            p = d[0] ^ 0x9;
            d[0] = (byte) p;
            for (i = 1; i < len / 2; i++) {
                p ^= d[i];
                p ^= k;
                d[i] = (byte) p;
            }
            s = new String(d, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as empty input making d[0] out of range, is logged and the empty
        // string is returned.
        return s;
    }

}
