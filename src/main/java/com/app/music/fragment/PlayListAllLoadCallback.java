/*
 * Builds the tab pages of PlayListAllFragment from a single response. onSuccess closes the shared
 * loading dialog and parses the JSON. It reads the list stored under a decoded key, then reads the
 * list under that same key inside the element at index 1. For each entry it creates a
 * PlayListFragment whose arguments carry that entry's value under a second decoded key, and it
 * appends the page and its title to the host's fragment and title lists. Those lists feed a
 * ViewPager2Adapter, while a MovieButtonAdapter built over the same entries fills flRv and passes
 * clicks to a LoadMoreListener. onFailure only closes the dialog.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.adapter.MovieButtonAdapter;
import com.app.qqkd6.adapter.ViewPager2Adapter;
import com.app.utils.ConfigLoader;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

/**
 * 处理播放列表页面数据加载的异步回调。
 * <p>
 * 职责包括：
 * 1. 解析返回的JSON数据，以获取页面所需的数据结构。
 * 2. 从每个数据项中提取参数和文本。
 * 3. 动态创建并添加 {@link PlayListFragment} 实例到 {@link #playListAllFragment} 的Fragment列表中。
 * 4. 设置ViewPager2的适配器，并配置相关属性。
 * 5. 初始化并设置用于切换ViewPager内容的按钮列表。
 */
public final class PlayListAllLoadCallback extends ConfigLoader {

    /**
     * 持有对外部 {@link PlayListAllFragment} 类的引用。
     * 用于访问UI视图、资源以及执行UI操作。
     */
    public final PlayListAllFragment playListAllFragment;

    /**
     * 构造函数。
     *
     * @param playListAllFragment 调用此回调的 {@link PlayListAllFragment} 实例。
     */
    public PlayListAllLoadCallback(PlayListAllFragment playListAllFragment) {
        super(1);
        this.playListAllFragment = playListAllFragment;
    }

    /**
     * 当请求成功并返回数据时被调用。
     * 方法会解析JSON数据来配置ViewPager和相关的UI组件。
     *
     * @param result 请求成功返回的JSON结果，一个 String 类型。
     */
    @Override
    public void onSuccess(Object result) {
        // The result is taken to be the raw response body as a String.
        String json = (String) result;
        // The dialog closes before parsing begins, so it is dismissed even when the body cannot be
        // parsed.
        CacheCleaner.loadingDialog.dismiss();
        try {
            // 第一次解析：解析完整的JSON响应。
            HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {
            }.getType());

            // 第二次解析：从响应中按解码后的键取出数据块列表。
            ArrayList<HashMap<String, Object>> listArray =  GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decryptString("00283838"))), new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            // 从索引 1 的数据块中按同一个键取出具体的列表。
            ArrayList<HashMap<String, Object>> list =  GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listArray.get(1).get(decryptString("00283838"))), new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            // 遍历提取的列表，为ViewPager创建对应的Fragment和文本。
            for (int i = 0, size = list.size(); i < size; i++) {
                // 准备传递给PlayListFragment的参数
                Bundle bundle = new Bundle();
                // String.valueOf writes a missing value as the text "null" instead of failing, so
                // every page receives an argument even when its entry lacks the key.
                bundle.putString(decryptString("0d20"), String.valueOf(list.get(i).get(decryptString("0d20"))));

                PlayListFragment playListFragment = new PlayListFragment();
                // Arguments are attached while the fragment is still unattached to the pager, as
                // the framework requires.
                playListFragment.setArguments(bundle);

                // 将创建的Fragment和对应的文本添加到宿主Fragment的列表中。
                PlayListAllFragment.getFragments( playListAllFragment).add(playListFragment);
                // Title i is added in the same iteration as page i, so the two lists stay paired
                // by index. Both lists are appended to rather than replaced, and a missing title
                // also becomes the text "null".
                PlayListAllFragment.getTitles(playListAllFragment).add(String.valueOf(list.get(i).get(decryptString("0a222125"))));
            }

            // 创建适配器并设置给ViewPager。
            ViewPager2Adapter allFragmentPagerAdapter = new ViewPager2Adapter( playListAllFragment.requireActivity(), PlayListAllFragment.getFragments( playListAllFragment));
            // Up to three pages on each side of the current page are kept alive offscreen, so
            // moving between nearby tabs does not recreate their fragments.
            playListAllFragment.binding.viewPager.setOffscreenPageLimit(3);
            // The pager adapter reads the same fragment list that the loop above filled, so all
            // pages exist before the adapter is set.
            playListAllFragment.binding.viewPager.setAdapter(allFragmentPagerAdapter);
            playListAllFragment.binding.viewPager.setUserInputEnabled(false); // 禁止手动左右滑动切换

            // 创建按钮列表适配器，用于切换ViewPager内容。
            final MovieButtonAdapter movieButtonAdapter = new MovieButtonAdapter(list);
            // Click handling gets both this callback and the button adapter itself.
            movieButtonAdapter.setOnItemClickListener(new LoadMoreListener(1, this, movieButtonAdapter));
            movieButtonAdapter.setSelection(0); // 默认选中第一个按钮
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(playListAllFragment.context);
            // The transition starts before flRv gets its layout manager and adapter, so the
            // appearance of the button list is animated.
            TransitionManager.beginDelayedTransition(playListAllFragment.binding.flRv, new AutoTransition());
            playListAllFragment.binding.flRv.setLayoutManager(linearLayoutManager);
            // The buttons use the same list as the pages, so button i corresponds to page i.
            playListAllFragment.binding.flRv.setAdapter(movieButtonAdapter);
        } catch (JsonSyntaxException | NullPointerException exception) {
            // 数据解析失败或缺失时打印异常
            exception.printStackTrace();
        }
    }

    /**
     * 当请求失败时被调用。
     *
     * @param exception 请求过程中产生的异常。
     */
    @Override
    public void onFailure(Exception exception) {
        // The pager and button list stay as they were, and the exception is not used.
        CacheCleaner.loadingDialog.dismiss();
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
            // This is the same scheme as MusicTwoLoadCallback.decryptString, but it uses
            // first-byte key 100 and chain constant 45. The same hex text therefore decodes
            // differently in the two classes.
            byte key = 100;
            bytes[0] ^= key;
            for (int j = 1; j < size; j++) {
                // Each byte is XORed with the previous decoded byte and 45, so the bytes must be
                // processed in order.
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ 45);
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
