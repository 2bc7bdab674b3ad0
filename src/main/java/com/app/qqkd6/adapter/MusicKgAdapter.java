/*
 * Binds song rows. Each row shows two text values, an image loaded through Glide at its source
 * size, corner radii chosen by the row's place in the list, and theme-resolved text colours. When
 * a more-listener is set, each row's more button gets an AdapterClickListener that reaches
 * handleMoreClick through the static dispatchMoreClick. That method shows a loading indicator on
 * the host and enqueues an HTTP GET whose response KgPlayCallback handles. setSelection and
 * getSelection track a selected position alongside.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.music.adapter.AdapterClickListener;
import com.app.main.KgListCallback;
import com.app.main.KgItemClickListener;
import com.app.main.KgPlayCallback;
import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicKgBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import util.ResourceUtils;

import http.HttpRequest;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Holds the index of the selected row, -1 until setSelection is first called.
     */
    private int selected = -1;

    /**
     * This must be a KgItemClickListener by the time a more click happens, because handleMoreClick
     * casts it to reach its host.
     */
    private OnMoreClickListener onMoreClickListener;

    public MusicKgAdapter(ArrayList<HashMap<String, Object>> data) {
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
        return ItemMusicKgBinding.class;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int pos) {
        // Notifying the old and new positions rebinds just those two rows, not the whole list.
        // Passing the current position again does nothing.
        if (selected != pos) {
            notifyItemChanged(selected);

            selected = pos;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicKgBinding binding = (ItemMusicKgBinding) viewBinding;

        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 2))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 2))));

        // One decoded substring in the URL is replaced by another before loading.
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image keeps its source size, and with
        // both caches off it is fetched again on each bind.
        Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 2))).replace(
                stringDecrypt("", 2),
                stringDecrypt("", 2)
        )).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image);

        // The first row gets the larger radius 20 in its first two arguments, the last row gets it
        // in its last two, and middle rows get 8 all round. A one-row list matches position 0
        // first, so only its first pair is 20.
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

        // The listener is attached only when a more-listener exists. It carries this row's item
        // and position.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(new AdapterClickListener(this, item, position, 2));
        }
    }

    private void handleMoreClick(HashMap item, int position, View view) {
        // The host is taken from the listener, so the loading indicator and the request's callback
        // both belong to that host's activity.
        KgListCallback host = ((KgItemClickListener) onMoreClickListener).host;

        CacheCleaner.showLoading(host.activity.context);

        // The URL joins a decoded prefix, the item's value under a decoded key and a decoded
        // suffix. A missing value would appear in the URL as the text "null".
        HttpRequest.get(KgListCallback.xorHexDecodeThird("") + item.get(
                        KgListCallback.xorHexDecodeThird("")
                ) + KgListCallback.xorHexDecodeThird(""),
                null,
                null).enqueue(new KgPlayCallback(host, 1));
    }

    // Entry point used by the click listener of the "more" button.
    public static void dispatchMoreClick(MusicKgAdapter adapter, HashMap item, int position, View view) {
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
            // For the calls here the key is 2 ^ 73 = 75.
            byte key = (byte) (keyBase ^ 73);
            byte last = (byte) (bytes[0] ^ 94);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                // Each output byte depends on the one before it: out[i] = out[i-1] ^ in[i] ^ key.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
