/*
 * Handles the reply to a request for the next page of songs. On success it ends the load-more
 * animation and pulls a list of song maps out of the JSON reply under a key built by
 * decryptConstant. It appends that list to the fragment's list and tells the RecyclerView adapter
 * only about the new rows. On failure it only ends the animation with a failure flag.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 加载更多 回调
 */
public final class LoadMoreCallback extends ConfigLoader {

    public final MusicListFragment listFragment;    // 主类引用

    public LoadMoreCallback(MusicListFragment fragment) {
        super(1);
        listFragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here, outside the try; the
        // animation below is marked successful before parsing, so a reply that fails to parse
        // still shows as a successful load.
        String data = (String) result;
        final MusicListFragment fragment = listFragment;
        // 结束加载动画
        fragment.binding.srl.finishLoadMore(true);
        // 解析JSON数据
        try {
            HashMap<String, Object> response = GsonFactory.getSingletonGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // 获取获取需要的 内层 数据
            ArrayList<HashMap<String, Object>> page = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(response.get(decryptConstant())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // 过渡动画
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            // 更新数据
            MusicListFragment.getListmap(fragment).addAll(page);
            // The range starts at the old size: with 20 rows and a page of 10, the list grows to
            // 30 and rows 20 to 29 are reported as inserted, so existing rows are not rebound.
            Objects.requireNonNull(fragment.binding.rv.getAdapter()).notifyItemRangeInserted(MusicListFragment.getListmap(fragment).size() - page.size(), page.size());
        } catch (NullPointerException | JsonSyntaxException e) {
            // If the key is absent, the inner value serialises to "null" and parses back to null,
            // so addAll throws NullPointerException before the list changes; that and malformed
            // JSON are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // 结束加载动画
        listFragment.binding.srl.finishLoadMore(false);
    }

    /**
     * 解密常量字符串
     */
    public static String decryptConstant() {
        String s="";
        try {
            int i, len;
            int p, k;
            char[] c = "2327353b213e23".toCharArray();
            byte[] d = new byte[c.length / 2];
            len = d.length;
            // Turns each pair of lowercase hex digits into one byte, high digit first: a pair like
            // "a7" gives 10 << 4 | 7 = 167.
            for(i=0;i<len;i++){
                p = "0123456789abcdef".indexOf(c[i*2]);
                p <<= 4;
                p |="0123456789abcdef".indexOf(c[i*2+1]);
                d[i] = (byte)p;
            }
            k = 0x24;
            p = d[0]^0x42;
            d[0] = (byte)p;
            // Each output byte is the previous output XOR the next input byte XOR k, so bytes can
            // only be recovered in order from the first; the seed 0x42 enters only through byte 0.
            for(i=1;i<len;i++){
                p ^= d[i];
                p ^= k;
                d[i] = (byte)p;
            }
            s = new String(d, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the empty string if any step throws.
        return s;
    }
}
