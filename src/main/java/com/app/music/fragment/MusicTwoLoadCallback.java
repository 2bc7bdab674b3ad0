/*
 * Handles the reply to a playlist request made for MusicTwoFragment and shows the result as a
 * grid. onSuccess casts the result to a String, closes the shared loading dialog held by
 * CacheCleaner, and parses the JSON in three Gson passes, reading the same decoded key at two
 * nesting levels. It then puts a null placeholder at the head of the list and installs a
 * three-column GridLayoutManager and a MusicPlayListAdapter on the fragment's rv. onFailure only
 * closes the dialog. decryptString turns hex text into the key name used for these lookups.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.adapter.MusicPlayListAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

/**
 * 处理音乐数据加载的异步回调。
 * 该类负责接收返回的原始字符串，进行解析，最终将数据展示在歌单列表中。
 */
public final class MusicTwoLoadCallback extends ConfigLoader {
    /**
     * Supplies the context and binding.rv that onSuccess fills; it is set once in the constructor.
     */
    public final MusicTwoFragment musicFragment;

    public MusicTwoLoadCallback(MusicTwoFragment fragment) {
        super(1);
        this.musicFragment = fragment;
    }

    /**
     * 请求成功的回调方法。
     * 执行以下步骤：
     * 1. 解析原始 JSON 字符串。
     * 2. 解码键名并逐层提取列表数据。
     * 3. 更新UI适配器并设置网格布局。
     *
     * @param result 返回的JSON字符串。
     */
    @Override
    public void onSuccess(Object result) {
        // The result is taken to be the raw response body as a String.
        String rawJson = (String) result;
        // The dialog is dismissed before parsing, so it closes even when the response cannot be
        // parsed; such a response leaves the grid as it was.
        CacheCleaner.loadingDialog.dismiss();
        try {
            // 解析返回的原始JSON数据
            HashMap<String, Object> responseMap = GsonFactory.getSingletonGson().fromJson(rawJson, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Writing the value back to JSON and parsing it again turns Gson's generic Object into
            // a typed HashMap. If the key is absent, get returns null, toJson gives "null" and
            // fromJson returns null, so the next lookup throws a NullPointerException that the
            // catch below handles.
            HashMap<String, Object> dataMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap.get(decryptString("1a001010"))), new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The same key, read one level deeper, yields the list of item maps that backs the
            // adapter.
            ArrayList<HashMap<String, Object>> playlist = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(dataMap.get(decryptString("1a001010"))), new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            // The transition is started before the layout manager and adapter are replaced, so the
            // layout change they cause on rv is animated.
            TransitionManager.beginDelayedTransition(musicFragment.binding.rv, new AutoTransition());

            // 特殊处理，在列表头部插入一个空项
            playlist.add(0, null);

            // The adapter gets the list with the placeholder already inserted, so each response
            // item sits one position after its index in the parsed list.
            final BaseAdapter<HashMap<String, Object>> adapterPlayList = new MusicPlayListAdapter(playlist);
            adapterPlayList.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(10, this));
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(musicFragment.context, 3);
            gridLayoutManager.setSpanSizeLookup(new com.app.music.fragment.ServiceHub());
            // Span index caching lets the grid reuse span positions it has already computed; this
            // is valid only while ServiceHub returns the same span size for a given position.
            gridLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
            musicFragment.binding.rv.setLayoutManager(gridLayoutManager);
            musicFragment.binding.rv.setAdapter(adapterPlayList);
        } catch (NullPointerException | JsonSyntaxException e) {
            // Parse errors and missing keys are only logged, and rv keeps its previous layout
            // manager and adapter.
            e.printStackTrace();
        }
    }

    /**
     * 请求失败的回调方法。
     * 此处仅关闭加载对话框。
     *
     * @param exception 请求中发生的异常。
     */
    @Override
    public void onFailure(Exception exception) {
        // The exception is dropped, so rv keeps whatever it showed before the request.
        CacheCleaner.loadingDialog.dismiss();
    }

    /**
     * 对十六进制字符串进行异或解码。
     *
     * @param val 待解码的十六进制字符串。
     * @return 解码后的字符串，出错时返回空字符串。
     */
    public static String decryptString(String val) {
        try {
            // Two hex digits make one byte. With an odd length the final character is ignored.
            int size = val.length() / 2;
            char[] chars = val.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int pos = i * 2;
                // Only lowercase hex is read, and the first character of each pair becomes the
                // high nibble. For example, "f0" gives (15 << 4) | 0 = 240, which is stored as
                // byte -16.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | ("0123456789abcdef".indexOf(chars[pos]) << 4));
            }
            byte key = 0x7e;
            // Only the first byte is XORed with the fixed key 0x7e.
            bytes[0] ^= key;
            for (int j = 1; j < size; j++) {
                // Each later byte is XORed with the already decoded byte before it and with 5.
                // Decoding must therefore run left to right, and changing one input byte alters
                // every output byte after it.
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ 5);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // A null input fails in toCharArray, and an empty one fails at bytes[0]. Either
            // failure is logged here.
            exception.printStackTrace();
        }
        return "";
    }
}
