/*
 * Lists ItemVideoSniffBinding rows from one HashMap per video: a name, a fixed content line, a
 * formatted size and a thumbnail. The thumbnail is read through CacheCleaner.getVideoThumbnail on
 * a worker thread inside loadThumbnail. It is then handed to showBitmap on the UI thread, because
 * views may only be touched there. Map keys and the fixed strings come from stringDecrypt at bind
 * time.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import ViewHelper.CacheCleaner;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> mList) {
        ItemVideoSniffBinding itemBinding = (ItemVideoSniffBinding) viewBinding;

        // The thumbnail is produced off the main thread
        Executors.newCachedThreadPool().execute(() -> loadThumbnail(this, bean, itemBinding));

        itemBinding.name.setText(String.valueOf(bean.get(stringDecrypt("", 18))));
        // This line receives a decoded constant rather than a map value, so it reads the same on
        // every row.
        itemBinding.content.setText(stringDecrypt("", 18));
        // One substring of the size value is replaced, then the result is parsed as a double,
        // rounded to a long and formatted. Text that does not parse throws NumberFormatException
        // out of the bind, and a missing key becomes "null", which also fails to parse.
        itemBinding.size.setText(CacheCleaner.formatSize(Math.round(Double.parseDouble(String.valueOf(bean.get(stringDecrypt("", 18))).replace(stringDecrypt("", 18), stringDecrypt("", 18))))));
    }

    /**
     * Runs on the worker thread. The adapter is passed only for its context, which must be an
     * Activity or the cast throws ClassCastException.
     */
    public static void loadThumbnail(VideoSniffAdapter adapter, HashMap bean, ItemVideoSniffBinding itemBinding) {
        Bitmap bitmap = CacheCleaner.getVideoThumbnail(String.valueOf(bean.get(stringDecrypt("", 18))));
        ((Activity) adapter.context).runOnUiThread(() -> showBitmap(itemBinding, bitmap));
    }

    /**
     * Called on the UI thread; a null bitmap leaves the image view empty.
     */
    public static void showBitmap(ItemVideoSniffBinding itemBinding, Bitmap bitmap) {
        itemBinding.image.setImageBitmap(bitmap);
    }

    // Turns character pairs into bytes and undoes the chained XOR
    public static String stringDecrypt(String key, int a) {
        try {
            int len = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] buff = new byte[len];
            // Each pair of key characters becomes one byte through the nibble lookup, and an odd
            // final character is dropped.
            for (int i = 0; i < len; i++) {
                buff[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With a of 18 (0x12), C is 0x12 ^ 0x14 = 0x06. The first byte is XORed with 0x29, and
            // each later one with C and the previous decoded byte.
            byte C = (byte) (a ^ 0x14);
            byte prev = (byte) (buff[0] ^ 0x29);
            buff[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ buff[i] ^ C);
                buff[i] = prev;
            }
            return new String(buff, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the caller gets an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
