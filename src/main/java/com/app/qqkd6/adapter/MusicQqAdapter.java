/*
 * Binds song rows into ItemMusicWyyBinding: a title, a text built from a nested list of artist
 * maps, corner radii chosen by the row's place in the list, and theme-resolved colours. When a
 * more-listener is set, each row's more button gets an AdapterClickListener that reaches
 * handleMoreClick through the static dispatchMoreClick. That method shows a loading indicator on
 * the host and enqueues an HTTP GET whose response MusicQqClickAction handles. setSelection and
 * getSelection track a selected position alongside.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.music.adapter.AdapterClickListener;
import com.app.main.KgDownloadClickListener;
import com.app.main.MusicQqClickAction;
import com.app.main.MusicQqPageCallback;
import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicWyyBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import util.ResourceUtils;

import http.HttpRequest;

public class MusicQqAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Holds the index of the selected row, -1 until setSelection is first called.
     */
    private int selected = -1;

    /**
     * This must be a KgDownloadClickListener by the time a more click happens, because
     * handleMoreClick casts it to reach its host.
     */
    private OnMoreClickListener onMoreClickListener;

    public MusicQqAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicWyyBinding.class;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int pos) {
        // Only the previous and new rows are notified, so just those two rebind. Repeating the
        // current position is a no-op.
        if (selected != pos) {
            notifyItemChanged(selected);

            selected = pos;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicWyyBinding binding = (ItemMusicWyyBinding) viewBinding;

        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 109))));

        // The nested value is written back to JSON and read again with a TypeToken, which turns
        // whatever Gson produced when parsing the item into a typed list of maps.
        ArrayList<HashMap<String, Object>> artists = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(item.get(stringDecrypt("", 109))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());

        // The text is cleared first because rows are recycled. Without this, the appends below
        // would pile onto the previous row's artists.
        binding.content.setText("");
        for (HashMap<String, Object> artistItem : artists) {
            // Each artist's looked-up value is followed by a decoded separator, so the separator
            // also follows the last artist.
            binding.content.append(artistItem.get(stringDecrypt("", 109)) + stringDecrypt("", 109));
        }

        // The radius 20 goes in the first two arguments for position 0 and in the last two for the
        // last row. A one-row list takes the first branch.
        if (position == 0) {
            CacheCleaner.setCornerRadii(context, binding.getRoot(), 20, 20, 8, 8);
        } else if (position == (list.size() - 1)) {
            CacheCleaner.setCornerRadii(context, binding.getRoot(), 8, 8, 20, 20);
        } else {
            CacheCleaner.setCornerRadii(context, binding.getRoot(), 8, 8, 8, 8);
        }

        // Both texts get the same colour, resolved from the theme attribute id together with
        // R.color.txt.
        binding.name.setTextColor(ResourceUtils.resolveColor(context, 2130903343, R.color.txt));
        binding.content.setTextColor(ResourceUtils.resolveColor(context, 2130903343, R.color.txt));

        if (onMoreClickListener != null) {
            // The listener carries this row's item and position. It is attached only when a
            // more-listener has been set.
            binding.more.setOnClickListener(new AdapterClickListener(this, item, position, 3));
        }
    }

    private void handleMoreClick(HashMap item, int position, View view) {
        // The host comes from the listener, so the loading indicator and the callback both work
        // against that host's activity.
        MusicQqPageCallback host = ((KgDownloadClickListener) onMoreClickListener).host;

        CacheCleaner.showLoading(host.activity.context);

        // The URL is a decoded prefix, then the item's value under a decoded key, then a decoded
        // suffix. A missing value becomes the text "null" in the URL.
        HttpRequest.get(MusicQqPageCallback.decodeHexString("") + item.get(
                        MusicQqPageCallback.decodeHexString("")
                ) + MusicQqPageCallback.decodeHexString(""),
                null,
                null).enqueue(new MusicQqClickAction(host, 1));
    }

    // Entry point used by the click listener of the "more" button.
    public static void dispatchMoreClick(MusicQqAdapter adapter, HashMap item, int position, View view) {
        adapter.handleMoreClick(item, position, view);
    }

    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String s, int keyBase) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int a = "".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) a;
            }
            // For the calls here the key is 109 ^ 23 = 122.
            byte key = (byte) (keyBase ^ 23);
            byte last = (byte) (bytes[0] ^ 49);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                // Each decoded byte is XORed into the next together with the key, so bytes must be
                // decoded in order.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned, so binding continues.
            e.printStackTrace();
            return "";
        }
    }
}
