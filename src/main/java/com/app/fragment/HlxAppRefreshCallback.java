/*
 * Handles a refresh response for HlxAppFragment: parses the JSON body, replaces listmap with the
 * list found under a decoded key, and installs a new HlxAppAdapter over it with an animated
 * transition. Unlike the load-more path it swaps the whole adapter rather than notifying inserted
 * rows, and on failure it only stops the refresh indicator.
 */
package com.app.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.HlxAppAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public final class HlxAppRefreshCallback extends ConfigLoader {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppRefreshCallback(HlxAppFragment hlxAppFragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = hlxAppFragment;
        this.binding = binding;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only the indicator is reset; listmap and the current adapter stay as they were.
        this.binding.getRoot().finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        HlxAppFragment hlxAppFragment = this.fragment;
        FragmentMusicTwoBinding binding = this.binding;
        // Refresh is marked successful before parsing; malformed JSON throws before listmap is
        // replaced, so the old list and adapter remain and the error is only logged.
        binding.getRoot().finishRefresh(true);
        try {
            HashMap<String, Object> dataMap = new Gson().fromJson(data,new HlxAppMapTypeToken().getType());
            // The value under decodeKey() comes back as Gson's generic maps and lists; writing it
            // to JSON and parsing again converts it to HlxAppListTypeToken's list type.
            HlxAppFragment.setListmap(hlxAppFragment, new Gson().fromJson(new Gson().toJson(dataMap.get(decodeKey())), new HlxAppListTypeToken().getType()));
            // Called before setAdapter so the adapter swap on the RecyclerView is animated with
            // AutoTransition.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

            // listmap has just been replaced, so the new adapter starts from this response alone,
            // without rows added by earlier load-more calls.
            BaseAdapter<HashMap<String, Object>> adapter = new HlxAppAdapter(HlxAppFragment.getListmap(hlxAppFragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.EmptyItemClickListener(14));
            binding.rv.setAdapter(adapter);
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same chained XOR decoder as in HlxAppLoadMoreCallback but with its own built-in string and
     * keys 0x0D and 0x5F; an exception is logged and yields an empty string.
     */
    public static String decodeKey() {
        try {
            String encoded = "6a5953575b4e5f5c";
            int length = encoded.length();
            int decodedLength = length / 2;
            char[] chars = encoded.toCharArray();
            byte[] result = new byte[decodedLength];
            String hexDigits = "0123456789abcdef";

            for (int i = 0; i < decodedLength; i++) {
                int firstDigit = hexDigits.indexOf(chars[i * 2]);
                int secondDigit = hexDigits.indexOf(chars[i * 2 + 1]);
                result[i] = (byte) ((firstDigit << 4) | secondDigit);
            }

            byte initialValue = 0xD;
            byte keyByte = 0x5F;
            byte currentValue = (byte) (result[0] ^ initialValue);
            result[0] = currentValue;

            for (int i = 1; i < decodedLength; i++) {
                currentValue = (byte) (currentValue ^ result[i] ^ keyByte);
                result[i] = currentValue;
            }

            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
