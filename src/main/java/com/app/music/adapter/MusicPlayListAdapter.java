/*
 * Shows a header at position 0 and song-list rows after it. Binding the header wires its button
 * through an ActionClickListener and starts an HTTP request that sends the WebView default user
 * agent; the response goes to PlayListLoadCallback with the header binding. Each song row shows a
 * name, a formatted listen count and a cover image. dispatchHeaderClick moves the owning
 * MusicActivity's view pager to page index 2.
 */
package com.app.music.adapter;

import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.music.activity.MusicActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicHeaderBinding;
import com.app.qqkd6.databinding.ItemMusicSonglistBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import http.HttpRequest;
import util.CountFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> listArray) {
        super(listArray);
    }

    // Decodes an encoded string literal using a rolling XOR seeded by the key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two characters map to one byte through their alphabet positions, high nibble first.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // With key 18 the mask is 18 ^ 1 = 0x13, and the first byte is XORed with 0x55; each
            // later byte is chained to the previous decoded byte.
            byte mask = (byte) (key ^ 1);
            byte current = (byte) (bytes[0] ^ 0x55);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            // Any exception is printed and yields an empty string.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The view type equals the position, so only position 0 gets the header, and every other
        // row has its own type and recycles only with itself.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Type 0 is the header; every other type uses the song-list layout.
        if (viewType == 0) {
            return ItemMusicHeaderBinding.class;
        } else {
            return ItemMusicSonglistBinding.class;
        }
    }

    /**
     * Requires the adapter's context to be a MusicActivity; setCurrentItem(2) selects the third
     * page.
     */
    public static void dispatchHeaderClick(MusicPlayListAdapter a, android.view.View v) { ((MusicActivity) a.context).getBinding().viewPager.setCurrentItem(2); }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> listArray) {
        if (viewType == 0) {
            var itemBinding = (ItemMusicHeaderBinding) binding;
            itemBinding.newGo.setOnClickListener(new com.app.movie.activity.ActionClickListener(3, this));

            // A new request runs on every header bind, so each rebind fetches again, and enqueue
            // returns at once with the result handled later by the callback.
            var songUrl = stringDecrypt("", 18);
            var request = new HttpRequest();
            request.url = songUrl;
            request.setHeader(stringDecrypt("", 18), WebSettings.getDefaultUserAgent(context));
            var call = request.execute();
            call.enqueue(new PlayListLoadCallback(this, itemBinding));
        } else {
            var itemBinding = (ItemMusicSonglistBinding) binding;
            itemBinding.name.setText(String.valueOf(data.get(stringDecrypt("", 18))));
            // Integer.parseInt throws if the count is missing, so it shows as "null", or is not a
            // whole number that fits in an int; nothing here catches that.
            itemBinding.listencnt.setText(CountFormatter.formatCount(Integer.parseInt(String.valueOf(data.get(stringDecrypt("", 18))))));
            // With caching off and original size requested, the cover is downloaded again on each
            // bind.
            Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 18)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
        }
    }
}
