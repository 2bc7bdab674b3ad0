/*
 * Handles the response of a load-more request for MusicOneFragment. On success it ends the
 * load-more indicator, parses the JSON reply and takes the list stored under a fixed key. It
 * appends that list to the fragment's list and tells the RecyclerView adapter only about the new
 * range. On failure it ends the indicator as failed and steps the fragment's page index back by
 * one.
 */
package com.app.fragment;

import com.app.qqkd6.databinding.FragmentMusicOneBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MusicOneLoadMoreTask extends ConfigLoader {

    public final MusicOneFragment fragment;
    public final FragmentMusicOneBinding binding;

    public MusicOneLoadMoreTask(MusicOneFragment fragment, FragmentMusicOneBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    // Decodes the fixed key of the list in the response, XOR-chained like the other decoders.
    public static String decodeHexConstant() {
        try {
            // The 14 hex characters give 7 bytes, so both loops are bounded by 7; the chaining
            // matches the other decoders.
            char[] chars = "5a06141a001f02".toCharArray();
            byte[] bytes = new byte[7];
            for (int i = 0; i < 7; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 5;
            byte last = (byte) (bytes[0] ^ 0x3b);
            bytes[0] = last;
            for (int i = 1; i < 7; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        binding.getRoot().finishLoadMore(false);
        // Stepping back lets the next load-more ask for the same page again.
        MusicOneFragment.setPageIndex(fragment, MusicOneFragment.getPageIndex(fragment) - 1);
    }

    @Override
    public final void onSuccess( Object responseBody) {
        final String responseStr = (String) responseBody;
        // Finishing before parsing ends the indicator even when the reply is not valid JSON.
        binding.getRoot().finishLoadMore(true);
        try {
            final String nextkey;
            HashMap nextLoad = new Gson().fromJson(responseStr, new TypeToken<HashMap>(){}.getType());
            nextkey = decodeHexConstant();
            // If the key is missing, the round trip yields null, addAll then throws
            // NullPointerException, and the catch only logs it.
            MusicOneFragment.setMorelistmap(fragment, new Gson().fromJson(new Gson().toJson(nextLoad.get(nextkey)),
            new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));

            MusicOneFragment.getListmap(fragment).addAll(MusicOneFragment.getMorelistmap(fragment));

            // The cache size equals the total row count, so views for all rows are kept.
            binding.rv.setItemViewCacheSize(MusicOneFragment.getListmap(fragment).size());

            // Example: 20 rows plus 10 new ones gives size 30, so the insert starts at 30 - 10 =
            // 20 and covers 10 rows.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(MusicOneFragment.getListmap(fragment).size() - MusicOneFragment.getMorelistmap(fragment).size(), MusicOneFragment.getMorelistmap(fragment).size());

            } catch (NullPointerException | JsonSyntaxException e) {
                e.printStackTrace();
            }

        return;
    }

}
