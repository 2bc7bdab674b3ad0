/*
 * Binds string-keyed maps into ItemMusicWyyBinding rows, tracks one selected position, and turns a
 * tap on a row's more button into a network request. onBindView writes a name, joins the entries
 * of a nested list into the content view, shapes the card corners by position and sets theme text
 * colours. A click handler is attached only once setOnMoreClickListener has supplied a listener.
 * dispatchMoreClick is the public route into onMoreClick, which shows a loading view and enqueues
 * an HTTP GET whose result goes to MusicPlayResultCallback.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.MoreClickListener;
import com.app.main.MusicListCallback;
import com.app.main.MusicPlayResultCallback;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicWyyBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import util.ResourceUtils;

import http.HttpRequest;

public class MusicWyyAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Set through setOnMoreClickListener. onMoreClick casts it to MoreClickListener to reach its
     * callback, so any other implementation fails there with ClassCastException.
     */
    private OnMoreClickListener onMoreClickListener;
    /**
     * -1 means no row is selected, and getSelection returns it until setSelection is called.
     */
    private int selected = -1;

    public MusicWyyAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single view type lets any holder be recycled for any row, so onBindView must reset
        // text and corners on each bind.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicWyyBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Only the previously and newly selected rows are redrawn, and repeating the current
        // position does nothing. Moving from 2 to 5, for example, notifies rows 2 and 5.
        if (selected != position) {

            notifyItemChanged(selected);

            selected = position;

            notifyItemChanged(selected);

        }
    }

    public int getSelection() {
        return selected;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> adapterData) {
        ItemMusicWyyBinding item = (ItemMusicWyyBinding) binding;
        item.name.setText(String.valueOf(data.get(stringDecrypt("", 111))));
        // The stored value is written back to JSON and read as a list of maps, so each entry can
        // be queried by key.
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(data.get(stringDecrypt("", 111))),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
        );
        // Cleared first because the loop appends; on a recycled view the previous row's text would
        // otherwise remain.
        item.content.setText("");
        for (HashMap<String, Object> p : list) {
            // Each entry adds one field followed by a fixed separator string.
            item.content.append(p.get(stringDecrypt("", 111)) + stringDecrypt("", 111));
        }
        // The first row gets 20,20,8,8, the last gets 8,8,20,20, and the others get 8 on all four.
        // With three rows, positions 0, 1 and 2 take those in order, and a single-row list takes
        // the first branch. Every branch sets the radii, so a recycled view never keeps another
        // row's shape.
        if (position == 0) {
            CacheCleaner.setCornerRadii(context, item.getRoot(), 20, 20, 8, 8);
        } else if (position == adapterData.size() - 1) {
            CacheCleaner.setCornerRadii(context, item.getRoot(), 8, 8, 20, 20);
        } else {
            CacheCleaner.setCornerRadii(context, item.getRoot(), 8, 8, 8, 8);
        }
        item.name.setTextColor(ResourceUtils.resolveColor(context, com.google.android.material.R.attr.colorOnSurface, com.google.android.material.R.color.design_default_color_on_surface));
        item.content.setTextColor(ResourceUtils.resolveColor(context, com.google.android.material.R.attr.colorOnSurface, com.google.android.material.R.color.design_default_color_on_surface));
        // A row bound before the listener is set has no click handler on its more button until it
        // is bound again.
        if (onMoreClickListener != null)
            item.more.setOnClickListener(new com.app.music.adapter.AdapterClickListener(this, data, position, 4));

    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    private void onMoreClick(HashMap<String, Object> data, int position, View v) {
        // This cast requires the listener given to setOnMoreClickListener to be a
        // MoreClickListener.
        MusicListCallback callback = ((MoreClickListener) onMoreClickListener).callback;
        CacheCleaner.showLoading(callback.activity.context);
        // The address is three parts joined, with the row's field in the middle. No extra
        // arguments are passed, and MusicPlayResultCallback receives the response along with the
        // callback and the value 1.
        HttpRequest.get(MusicPlayResultCallback.decodeHexString("")
                + data.get(MusicPlayResultCallback.decodeHexString(""))
                + MusicPlayResultCallback.decodeHexString(""), null, null)
                .enqueue(new MusicPlayResultCallback(callback, 1));
    }

    // Forwards a click on the "more" button to the adapter.
    public static void dispatchMoreClick(MusicWyyAdapter adapter, HashMap data, int position, View v) {
        // Being public and static, it lets code outside the class reach the private onMoreClick.
        adapter.onMoreClick(data, position, v);
    }

    // Decodes an obfuscated string: each pair of characters gives one byte, then a chained XOR is undone.
    public static String stringDecrypt(String hexStr, int key) {
        try {
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(hexChars[pos]) << 4;
                int low = "".indexOf(hexChars[pos + 1]);
                bytes[i] = (byte)(high | low);
            }
            // With key 111 the mask is 111 ^ 0x57 = 0x38.
            int dynamicKey = key ^ 0x57;
            // The first byte is XORed only with the fixed constant 0x51, and it seeds the chain
            // for the rest.
            int decrypted = bytes[0] ^ 0x51;
            bytes[0] = (byte) decrypted;
            for (int i = 1; i < length; i++) {
                decrypted = decrypted ^ bytes[i] ^ dynamicKey;
                bytes[i] = (byte)decrypted;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the trace is printed and an empty string returned, so callers never
            // get null.
            return "";
        }
    }
}
