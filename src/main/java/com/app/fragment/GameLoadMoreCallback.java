/*
 * Handles the result of a load-more request for GameFragment by cutting a text response into
 * pieces between marker strings. On success it stops the load-more spinner, rebuilds the
 * fragment's morelist from the extracted items, appends them to listmap and runs a UI update; on
 * failure it lowers the page counter. Each marker, separator and map key is kept hex-encoded and
 * passed through decode at every use.
 */
package com.app.fragment;

import com.app.movie.adapter.ButtonClickListener;
import com.app.qqkd6.databinding.FragmentMovieBinding;
import com.app.utils.ConfigLoader;

import java.util.HashMap;

import com.google.android.material.snackbar.Snackbar;
import ViewHelper.CacheCleaner;

public final class GameLoadMoreCallback extends ConfigLoader {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public GameLoadMoreCallback(GameFragment gameFragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = gameFragment;
        this.binding = binding;
    }

    @Override
    public final void onFailure(Exception e) {
        // Lowers the fragment's page counter by one before finishLoadMore(false) tells the layout
        // that the load did not succeed.
        this.fragment.page--;
        this.binding.getRoot().finishLoadMore(false);
    }

    @Override
    public final void onSuccess(Object o) {
        String data = (String) o;
        GameFragment fragment = this.fragment;
        FragmentMovieBinding binding = this.binding;
        // Success is reported to the layout before parsing, so a parse error below shows the
        // Snackbar but does not lower page the way onFailure does.
        binding.getRoot().finishLoadMore(true);
        try {
            // morelist is cleared first so that it holds only this batch, which is then appended
            // to listmap in one addAll.
            GameFragment.getMorelistmap(fragment).clear();
            // Cuts an outer section, then an inner section from it, then splits that on a
            // separator so each array element holds one item's text.
            for (String item : CacheCleaner.substringBetween(CacheCleaner.substringBetween(data, decode("917d1b7468077d4c124c7c15"), decode("934e217d4e2a7b5a06")), decode("4b4a1f0d44511d1f00125c0d531e1153521b5b0c01511e115347194c09060e"), decode("934e207c4e2a7b5a06")).split(decode("4b4a1f0d44511d1f00125c0d531e1153521b5b0c01511e115347194c09060e"))) {
                HashMap<String, Object> hashMapMorelist = new HashMap<>();
                hashMapMorelist.put(decode("1e1618"), CacheCleaner.substringBetween(item, decode("4b47161855511d1f00125c0d591618555b1618584d011a08041354104113034c0d"), decode("55")));
                // The same substring is cut again for strTransform2; this copy yields the second
                // key's value after a replace, the other yields the third key's value.
                String strTransform = CacheCleaner.substringBetween(item, decode("4b464e06511d1f00125c0d531001045b5c1003160f14135e0e"), decode("4b01554e18"));
                hashMapMorelist.put(decode("02150c"), CacheCleaner.substringBetween(strTransform, decode("1f080511490d"), decode("550e")).replace(decode("51551e0f59"), decode("51")));
                String strTransform2 = CacheCleaner.substringBetween(item, decode("4b464e06511d1f00125c0d531001045b5c1003160f14135e0e"), decode("4b01554e18"));
                hashMapMorelist.put(decode("191d1e1a"), CacheCleaner.substringBetween(strTransform2, decode("550e"), decode("4b015c4d")));
                GameFragment.getMorelistmap(fragment).add(hashMapMorelist);
            }
            GameFragment.getListmap(fragment).addAll(GameFragment.getMorelistmap(fragment));
            // runOnUiThread runs the update at once if already on the UI thread and otherwise
            // posts it there; type 5 selects what UiUpdateRunnable does.
            fragment.context.runOnUiThread(new UiUpdateRunnable(5, this, binding));
        }
        catch (Exception e) {
            e.printStackTrace();
            // Items put into morelist before the exception stay there but are not added to
            // listmap, because the addAll is skipped.
            Snackbar bar = Snackbar.make(binding.getRoot(), decode("917e2945593674412278641e6941045553074b4e03"), Snackbar.LENGTH_LONG);
            bar.setAction(decode("90541d595926"), new ButtonClickListener(5));
            bar.show();
        }
    }

    public static final int START_INDEX = 0;
    /**
     * Pairs of lowercase hex digits become bytes; the first byte is XORed with 0x77 and each later
     * byte with the previous decoded byte and 0x12, so decoding must run left to right. An odd
     * last character is ignored, and a non-hex character makes indexOf return -1, giving a wrong
     * byte without an error. Empty input throws on bytes[0], which the catch turns into an empty
     * string.
     */
    public static String decode(String input) {
        try {
            String hexChars = "0123456789abcdef";
            int length = input.length() / 2;
            char[] charArray = input.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                byte high = (byte) hexChars.indexOf(charArray[i * 2]);
                byte low = (byte) hexChars.indexOf(charArray[i * 2 + 1]);
                bytes[i] = (byte) ((high << 4) | low);
            }

            byte keyFirst = 0x77;
            byte keySecond = 0x12;
            byte current = (byte) (bytes[0] ^ keyFirst);
            bytes[0] = current;

            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ keySecond);
                bytes[i] = current;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
