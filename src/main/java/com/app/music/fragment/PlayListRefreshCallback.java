/*
 * Replaces PlayListFragment's item list with the first page when a refresh request returns.
 * onSuccess stops the refresh indicator with success and parses the JSON two levels deep under one
 * decoded key. It stores the list with setListmap, then installs a new two-column
 * GridLayoutManager and a PlayListAdapter over the list read back with getListmap.
 * PlayListLoadMoreCallback later appends to that same list and finds this adapter through
 * binding.rv. onFailure stops the indicator with failure.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.adapter.PlayListAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentPlaylistBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 处理刷新操作的异步回调。
 * <p>
 * 当刷新请求成功返回数据时，此回调被触发。
 * 核心职责：
 * 1. 收起刷新加载的UI指示器。
 * 2. 解析返回的JSON数据。
 * 3. 提取出列表数据，并存入PlayListFragment的 `listmap`。
 * 4. 执行带动画的数据更新，将新数据显示在列表中。
 */
public final class PlayListRefreshCallback extends ConfigLoader {

    /**
     * 持有对外部 {@link PlayListFragment} 类的引用。
     * 用于访问UI视图、资源以及执行数据更新操作。
     */
    public final PlayListFragment playListFragment;

    /**
     * Gives direct access to srl, for the refresh indicator, and to rv, for the list and its
     * adapter.
     */
    public final FragmentPlaylistBinding binding;

    /**
     * 构造函数。
     *
     * @param fragment    调用此回调的 {@link PlayListFragment} 实例。
     * @param binding 负责处理UI布局的Binding对象，用于控制加载状态。
     */
    public PlayListRefreshCallback(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        super(1);
        this.playListFragment = fragment;
        this.binding = binding;
    }

    /**
     * 当请求成功并返回数据时被调用。
     * <p>
     * 此方法会首先结束刷新动画，然后解析JSON数据，最后更新主列表的UI。
     * </p>
     *
     * @param result 请求成功返回的JSON结果，一个 String 类型。
     */
    @Override
    public void onSuccess(Object result) {
        // The refresh indicator is stopped before parsing, so it ends even if the response cannot
        // be parsed; such a response leaves the list as it was.
        String json = (String) result;

        // 结束刷新动画，并标记为成功加载。
        binding.srl.finishRefresh(true);

        // The indicator has already reported success before this block, so a failure below does
        // not change what it showed.
        try {
            // 通过GSON解析JSON字符串，并逐层提取出最终的数据列表。
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Writing the value back to JSON and parsing it again yields a typed HashMap. If the
            // key is missing, toJson gives "null", fromJson returns null, and the next lookup
            // throws a caught NullPointerException.
            HashMap<String, Object> mResult = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(resultMap.get(decryptString("4c180808"))), new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The same key, read one level deeper, yields the item list for the first page.
            ArrayList<HashMap<String, Object>> lists = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(mResult.get(decryptString("4c180808"))), new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            // 将新获取的数据列表赋值给主数据源。
            PlayListFragment.setListmap(playListFragment, lists);

            // 通过UI变换动画实现平滑的数据更新效果。
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());


            // 创建并设置RecyclerView的布局管理器和适配器。
            GridLayoutManager gridLayoutManager = new GridLayoutManager(playListFragment.context, 2);
            // A fresh layout manager is created on every refresh, so the list starts again from
            // its first row.
            binding.rv.setLayoutManager(gridLayoutManager);
            // The adapter wraps the list read back through getListmap, which
            // PlayListLoadMoreCallback also appends to, so the two callbacks share its contents.
            final BaseAdapter<HashMap<String, Object>> adapter = new PlayListAdapter(PlayListFragment.getListmap(playListFragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(11, this));
            // Setting a new adapter drops the one from any earlier refresh.
            binding.rv.setAdapter(adapter);
        } catch (NullPointerException | JsonSyntaxException e) {
            // Parse errors and missing keys are only logged, and the list keeps showing its
            // previous items.
            e.printStackTrace();
        }
    }

    /**
     * 当请求失败时被调用。
     *
     * @param exception 请求过程中产生的异常。
     */
    @Override
    public void onFailure(Exception exception) {
        // 结束刷新动画，并标记为失败。
        binding.srl.finishRefresh(false);
    }

    /**
     * 对十六进制字符串进行异或解码。
     * @param val 待解码的字符串。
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
                // Each pair is read as lowercase hex with the first character as the high nibble.
                // For example, "f0" gives (15 << 4) | 0 = 240.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | ("0123456789abcdef".indexOf(chars[pos]) << 4));
            }
            // This is the same scheme as the other decoders, but with first-byte key 40 and chain
            // constant 29.
            byte key = 40;
            bytes[0] ^= key;
            for (int j = 1; j < size; j++) {
                // Each byte is XORed with the previous decoded byte and 29, so the bytes must be
                // processed in order.
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ 29);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Null or empty input fails inside the try block; the error is logged and the method
            // falls through to return an empty string.
            exception.printStackTrace();
        }
        return "";
    }
}
