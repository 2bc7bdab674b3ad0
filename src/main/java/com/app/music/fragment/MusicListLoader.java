/*
 * Loads a music list and shows it. onSuccess closes the shared loading dialog, parses the JSON
 * reply and replaces the fragment's list with the array under a key decoded by decryptString. It
 * then installs a new MusicAdapter over that list. Clicks go to a MusicListClickHandler built
 * around a fresh NestedMusicListLoader for the same fragment, which the handler uses only to reach
 * the fragment's list and context. onFailure only closes the dialog.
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
 * 列表数据加载回调
 */
public final class MusicListLoader extends ConfigLoader {

    public final MusicListFragment listFragment;    // 主类引用

    public MusicListLoader(MusicListFragment fragment) {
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
            // The key's value is written back to JSON and parsed again as a list of maps because
            // the first parse yields untyped objects. An absent key serialises to "null" and
            // becomes a null list.
            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 解析列表数据
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get(decryptString("3e6d7f716b7469"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // 过渡动画
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            // 更新数据
            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            // One handler instance serves both item and more clicks, unlike the other loaders,
            // which create one per listener.
            MusicListClickHandler handler = new MusicListClickHandler(new NestedMusicListLoader(fragment));
            adapter.setOnItemClickListener(handler);
            adapter.setOnMoreClickListener(handler);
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
            byte[] d = new byte[len / 2];
            char[] c = str.toCharArray();
            for (i = 0; i < len / 2; i++) {
                p = "0123456789abcdef".indexOf(c[i * 2]);
                p <<= 4;
                p |= "0123456789abcdef".indexOf(c[i * 2 + 1]);
                d[i] = (byte) p;
            }
            // Same decoding scheme as the other loaders, with k 0x6e and seed 0x5f; a string
            // encoded for another class's constants yields different bytes here.
            k = 0x6e;
            p = d[0] ^ 0x5f;
            d[0] = (byte) p;
            for (i = 1; i < len / 2; i++) {
                p ^= d[i];
                p ^= k;
                d[i] = (byte) p;
            }
            // Bytes that are not valid UTF-8 become replacement characters instead of throwing.
            s = new String(d, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
