/*
 * Appends the next page of items to PlayListFragment's list when a load-more request returns.
 * onSuccess stops the load-more indicator with success, parses the JSON two levels deep under the
 * key from decryptConstant, and stores the page through setListmap1. It then appends that page to
 * the list from getListmap and notifies the adapter already on binding.rv of the range inserted at
 * the end. PlayListRefreshCallback builds that adapter over getListmap's list, so this class
 * relies on it and never replaces it. onFailure stops the indicator with failure.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.databinding.FragmentPlaylistBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 处理加载更多操作的异步回调。
 * 当执行“加载更多”请求并成功返回数据时，此回调被触发。
 * 核心职责：
 * 1. 结束加载动画，并解析返回的数据。
 * 2. 将新数据追加到PlayListFragment的`listmap`数据列表中。
 * 3. 通知RecyclerView末尾新插入的区间。
 */
public final class PlayListLoadMoreCallback extends ConfigLoader {

    /**
     * 持有对外部 {@link PlayListFragment} 类的引用。
     * 用于访问UI、资源以及执行数据更新操作。
     */
    public final PlayListFragment playListFragment;

    /**
     * Gives direct access to srl, for the load-more indicator, and to rv, for the list and its
     * adapter.
     */
    public final FragmentPlaylistBinding binding;

    /**
     * 构造函数。
     *
     * @param fragment    调用此回调的 {@link PlayListFragment} 实例。
     * @param binding 负责处理UI布局的Binding对象，用于控制加载状态和适配器。
     */
    public PlayListLoadMoreCallback(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        super(1);
        this.playListFragment = fragment;
        this.binding = binding;
    }

    /**
     * 当请求成功并返回数据 (即“加载更多”的新数据) 时被调用。
     * <p>
     * 此方法负责处理数据的追加和UI的增量更新。
     * </p>
     *
     * @param result 请求成功返回的JSON结果。
     **/
    @Override
    public void onSuccess(Object result) {
        // The load-more indicator stops before parsing, so it ends even if the response cannot be
        // parsed; a body that cannot be parsed leaves the list as it was.
        String json = (String) result;

        // 结束加载动画，并标记为成功加载。
        binding.srl.finishLoadMore(true);

        // The indicator has already reported success before this block, so a failure below does
        // not change what it showed.
        try {
            // 解析新获取的数据。
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Writing the value back to JSON and parsing it again turns Gson's generic Object into
            // a typed HashMap. If the key is missing, this yields null and the next lookup throws
            // a caught NullPointerException. The key is decoded again on each call.
            HashMap<String, Object> mResult = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(resultMap.get(decryptConstant())), new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());
            // For example, with 20 items already loaded and 10 returned, the list grows to 30, and
            // the range insert starts at 30 - 10 = 20 with count 10, covering positions 20 to 29.
            // If the inner value is absent, lists is null and addAll throws a
            // NullPointerException, which is caught.
            ArrayList<HashMap<String, Object>> lists = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(mResult.get(decryptConstant())), new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            // 将新数据赋值给临时列表，用于后续的合并操作。
            PlayListFragment.setListmap1(playListFragment, lists);

            // 同样使用动画来使新内容平滑地加入列表。
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

            // 将新获取的数据追加到主数据列表的末尾。
            PlayListFragment.getListmap(playListFragment).addAll(PlayListFragment.getListmap1(playListFragment));

            // 按已加载的条目总数设置ItemViewCacheSize。
            binding.rv.setItemViewCacheSize(PlayListFragment.getListmap(playListFragment).size());

            // 调用 notifyItemRangeInserted 通知适配器末尾新插入的区间。
            // @param positionStart 区间开始的位置（即旧数据的末尾）。
            // @param itemCount     新增项目的数量。
            // 适配器为空时抛出异常，由下方catch捕获。
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(PlayListFragment.getListmap(playListFragment).size() - PlayListFragment.getListmap1(playListFragment).size(), PlayListFragment.getListmap1(playListFragment).size());
        } catch (NullPointerException | JsonSyntaxException e) {
            // Parse errors, missing keys and an unset adapter are all only logged.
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
        // 结束加载动画，并标记为失败。
        binding.srl.finishLoadMore(false);
    }

    /**
     * 对固定的十六进制文本进行异或解码。
     *
     * @return 解码后的JSON键名，出错时返回空字符串。
     */
    public static String decryptConstant() {
        try {
            // This decodes a fixed 8-character hex text into a 4-byte key, using the same scheme
            // as the other callbacks' decoders.
            char[] chars = "09687878".toCharArray();
            // The size 4 matches the 8-character text. A text of another length would need this
            // size and both loop bounds changed to match.
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                int pos = i * 2;
                // Each pair is read as lowercase hex with the first character as the high nibble.
                // For example, "f0" gives (15 << 4) | 0 = 240.
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[pos + 1]) | ("0123456789abcdef".indexOf(chars[pos]) << 4)));
            }
            // Unlike the other decoders, this one uses the single value 109 both as the first-byte
            // key and as the chain constant.
            final byte key = 109;
            bytes[0] ^= key;
            for (int j = 1; j < 4; j++) {
                // Each byte is XORed with the previous decoded byte and 109, so the bytes must be
                // processed in order.
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any exception is logged, and the method then returns an empty string.
            exception.printStackTrace();
        }
        return "";
    }
}
