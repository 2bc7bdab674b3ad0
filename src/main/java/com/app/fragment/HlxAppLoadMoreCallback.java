/*
 * Handles a load-more response for HlxAppFragment: the JSON body is parsed into a map, the list
 * under a decoded key becomes morelist, and that list is appended to listmap and announced to the
 * existing adapter as an inserted range. On failure the page offset is stepped back by 20 and the
 * layout is told the load failed.
 */
package com.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Objects;

public final class HlxAppLoadMoreCallback extends ConfigLoader {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppLoadMoreCallback(HlxAppFragment hlxAppFragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = hlxAppFragment;
        this.binding = binding;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.binding.getRoot().finishLoadMore(false);
        // page moves in steps of 20 here: a failed load with page at 40 sets it back to 20.
        HlxAppFragment.setPage(this.fragment, HlxAppFragment.getPage(this.fragment) - 20);
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        HlxAppFragment hlxAppFragment = this.fragment;
        FragmentMusicTwoBinding binding = this.binding;
        // Success is reported before parsing, so a parse error is only logged and page is not
        // stepped back.
        binding.getRoot().finishLoadMore(true);
        try {
            // An empty body makes fromJson return null, and a missing key makes toJson write
            // "null" so the list parses to null; either way a NullPointerException follows inside
            // this try and the catch only logs it.
            HashMap<String, Object> dataMap = new Gson().fromJson(data, new HlxAppMapTypeToken2().getType());
            // Same round trip as in refresh: generic Gson value to JSON and back into the list
            // type of HlxAppListTypeToken2.
            HlxAppFragment.setMorelistmap(hlxAppFragment, new Gson().fromJson(new Gson().toJson(dataMap.get(decodeKey())), new HlxAppListTypeToken2().getType()));
            HlxAppFragment.getListmap(hlxAppFragment).addAll(HlxAppFragment.getMorelistmap(hlxAppFragment));
            // The view cache is set to the full list size so every row built so far can be kept
            // off screen instead of being rebound.
            binding.rv.setItemViewCacheSize(HlxAppFragment.getListmap(hlxAppFragment).size());

            RecyclerView.Adapter adapter = binding.rv.getAdapter();
            // Throws NullPointerException when no adapter is set yet; the catch below absorbs it.
            Objects.requireNonNull(adapter);
            // Start is the size before the append: with 20 rows and 20 new, it is 40 - 20 = 20,
            // with a count of 20.
            adapter.notifyItemRangeInserted(HlxAppFragment.getListmap(hlxAppFragment).size() - HlxAppFragment.getMorelistmap(hlxAppFragment).size(), HlxAppFragment.getMorelistmap(hlxAppFragment).size());
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a fixed built-in string with the chained XOR scheme, first byte with 0x1F and later
     * bytes with the previous result and 0x54; it is recomputed on every call.
     */
    public static String decodeKey() {
        try {
            String hexString = "7852585c50455457";
            int byteCount = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] resultBytes = new byte[byteCount];
            String hexDigits = "0123456789abcdef";

            for (int i = 0; i < byteCount; i++) {
                int firstDigit = hexDigits.indexOf(hexChars[i * 2]);
                int secondDigit = hexDigits.indexOf(hexChars[i * 2 + 1]);
                resultBytes[i] = (byte) ((firstDigit << 4) | secondDigit);
            }

            byte initialValue = 0x1F;
            byte keyByte = 0x54;
            byte currentValue = (byte) (resultBytes[0] ^ initialValue);
            resultBytes[0] = currentValue;

            for (int i = 1; i < byteCount; i++) {
                currentValue = (byte) (currentValue ^ resultBytes[i] ^ keyByte);
                resultBytes[i] = currentValue;
            }

            return new String(resultBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
