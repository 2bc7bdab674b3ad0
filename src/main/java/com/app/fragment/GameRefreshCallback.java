/*
 * Receives the result of GameFragment's refresh request: it ends the refresh animation on the
 * binding's srl layout and, on success, hands the response body to a BackgroundTaskRunnable run on
 * the given executor. decode uses the same chained-XOR hex scheme as the load-more callback, with
 * other keys.
 */
package com.app.fragment;

import com.app.main.BackgroundTaskRunnable;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;

import java.util.concurrent.ExecutorService;

public final class GameRefreshCallback extends ConfigLoader {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public final ExecutorService executor;

    public GameRefreshCallback(GameFragment fragment, FragmentMovieBinding binding, ExecutorService executor) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only the refresh indicator is reset; fragment state is left as it was.
        binding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object data) {
        String responseBody = (String) data;
        FragmentMovieBinding binding = this.binding;
        // The refresh is reported finished before any parsing, so the indicator stops whatever the
        // background task later does.
        binding.srl.finishRefresh(true);
        // Type 7 selects which task BackgroundTaskRunnable runs; the body is processed on the
        // executor's thread, not on the thread that called onSuccess.
        BackgroundTaskRunnable task = new BackgroundTaskRunnable(this, responseBody, binding, 7);
        executor.execute(task);
    }

    /**
     * First byte XORed with 0x12, each later byte with the previous decoded byte and 0x43; empty
     * input fails on bytes[0] and returns an empty string.
     */
    public static String decode(String input) {
        try {
            String hexChars = "0123456789abcdef";
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((hexChars.indexOf(chars[i * 2]) << 4) | hexChars.indexOf(chars[i * 2 + 1]));
            }

            byte key1 = 0x12;
            byte key2 = 0x43;
            byte xorFirst = (byte) (bytes[0] ^ key1);
            bytes[0] = xorFirst;

            for (int i = 1; i < len; i++) {
                xorFirst = (byte) (xorFirst ^ bytes[i] ^ key2);
                bytes[i] = xorFirst;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
