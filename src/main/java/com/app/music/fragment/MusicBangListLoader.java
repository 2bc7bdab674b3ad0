/*
 * Replaces the fragment's music list with a list taken from a server reply and wires up its click
 * handling. onSuccess closes the shared loading dialog and parses the JSON. It stores the array
 * found under a key from decryptString as the fragment's list and installs a new
 * MusicBangListAdapter over it. Item and more clicks go to NestedMusicClickHandler instances that
 * read the list back through this loader. decryptString also supplies the metadata and song-field
 * keys that NestedMusicClickHandler uses.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.adapter.MusicBangListAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

/**
 * 置换歌曲列表
 */
public final class MusicBangListLoader extends ConfigLoader {

    public final MusicListFragment listFragment;    // 主类引用

    public MusicBangListLoader(MusicListFragment fragment) {
        super(1);
        listFragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        String data = (String) result;
        final MusicListFragment fragment = listFragment;
        // 关闭对话框
        CacheCleaner.loadingDialog.dismiss();
        // 解析获取的数据
        try {
            // The dialog is already closed here. If the reply is not valid JSON, the exception
            // comes before the fragment's list is touched, so the old list and adapter stay.
            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 置换 信息为音乐列表
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decryptString("2e6c726e7e7b716e73"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // 过渡动画
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            // 更新数据
            MusicBangListAdapter adapter = new MusicBangListAdapter(MusicListFragment.getListmap(fragment));
            // Item and more clicks get separate handler objects; each holds only this loader, so
            // they act alike.
            adapter.setOnItemClickListener(new NestedMusicClickHandler(this));
            adapter.setOnMoreClickListener(new NestedMusicClickHandler(this));
            // A new adapter is set rather than notifying the old one, since the list is replaced,
            // not extended.
            fragment.binding.rv.setAdapter(adapter);
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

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
            // A trailing odd hex digit is ignored. Input shorter than two characters leaves d
            // empty, so d[0] throws and the empty string is returned.
            byte[] d = new byte[len / 2];
            char[] c = str.toCharArray();
            for (i = 0; i < len / 2; i++) {
                p = "0123456789abcdef".indexOf(c[i * 2]);
                p <<= 4;
                p |= "0123456789abcdef".indexOf(c[i * 2 + 1]);
                d[i] = (byte) p;
            }
            // Same hex-then-chained-XOR scheme as LoadMoreCallback.decryptConstant, but with k
            // 0x74 and seed 0x43, so only strings encoded for these two constants decode correctly
            // here.
            k = 0x74;
            p = d[0] ^ 0x43;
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
        return s;
    }
}
