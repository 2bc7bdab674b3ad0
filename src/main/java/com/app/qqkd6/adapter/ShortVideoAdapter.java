/*
 * Binds string-keyed maps into ItemShortVideoBinding rows showing a name, a formatted size and a
 * preview. Two independent field tests choose the preview. One hides the play card and loads an
 * image address with Glide, and the other shows the play card and hands the row to
 * BackgroundTaskRunnable on a thread pool. loadThumbnail is the static route into
 * loadThumbnailInBackground, which extracts a video frame through CacheCleaner and posts it to
 * applyThumbnail on the UI thread.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.BackgroundTaskRunnable;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import ViewHelper.CacheCleaner;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Position as view type gives each row its own type, so a holder is only reused for its own
     * position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> adapterData) {
        ItemShortVideoBinding item = (ItemShortVideoBinding) binding;
        item.name.setText(String.valueOf(data.get(stringDecrypt("", 37))));
        // The size text is parsed as a number after one substring replacement, rounded with
        // Math.round and passed to formatSize, so "1536.7" becomes 1537. Text that is still not
        // numeric, or a missing key printed as "null", throws NumberFormatException out of the
        // bind.
        item.size.setText(CacheCleaner.formatSize(Math.round(
                Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 37))).replace(stringDecrypt("", 37), stringDecrypt("", 37)))))
        );
        // The two tests are separate ifs, so a row matching both runs both blocks and ends with
        // the play card visible.
        if (String.valueOf(data.get(stringDecrypt("", 37))).contains(stringDecrypt("", 37))) {
            item.content.setText(stringDecrypt("", 37));
            item.playCard.setVisibility(View.INVISIBLE);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL. With the memory cache skipped and no
            // disk cache, the image is fetched again on each bind.
            Glide.with(context)
                    .load(String.valueOf(data.get(stringDecrypt("", 37))))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(item.image);
        }

        if (String.valueOf(data.get(stringDecrypt("", 37))).contains(stringDecrypt("", 37))) {
            item.content.setText(stringDecrypt("", 37));
            item.playCard.setVisibility(View.VISIBLE);
            // Extracting a frame can take time, so it runs on a pool thread rather than inside
            // onBindView.
            BackgroundTaskRunnable task = new BackgroundTaskRunnable(this, data, item, 4);
            Executors.newCachedThreadPool().execute(task);
        }
    }

    private void loadThumbnailInBackground(HashMap<String, Object> data, ItemShortVideoBinding item) {
        // This runs on the pool thread. The context must be an Activity for the cast, and the view
        // is only touched after switching back, since Android views may only be changed on the UI
        // thread.
        Bitmap thumb = CacheCleaner.getVideoThumbnail(String.valueOf(data.get(stringDecrypt("", 37))));
        ((Activity) context).runOnUiThread(() -> applyThumbnail(item, thumb));
    }

    /**
     * Sets the bitmap on the row's image view, so it must be called on the UI thread.
     */
    private static void applyThumbnail(ItemShortVideoBinding item, Bitmap bitmap) {
        item.image.setImageBitmap(bitmap);
    }

    // Entry point for the background task that loads the thumbnail.
    public static void loadThumbnail(ShortVideoAdapter adapter, HashMap data, ItemShortVideoBinding item) {
        adapter.loadThumbnailInBackground(data, item);
    }

    // Entry point for the UI-thread task that shows the loaded thumbnail.
    public static void runApplyThumbnail(ItemShortVideoBinding item, Bitmap bitmap) {
        applyThumbnail(item, bitmap);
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
            // With key 37 the mask is 37 ^ 0x07 = 0x22.
            int dynamicKey = key ^ 0x07;
            int decrypted = bytes[0] ^ 0x02;
            bytes[0] = (byte) decrypted;
            // Each byte depends on the decoded byte before it, so the loop must run from index 1
            // upward.
            for (int i = 1; i < length; i++) {
                decrypted = decrypted ^ bytes[i] ^ dynamicKey;
                bytes[i] = (byte)decrypted;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the trace is printed and an empty string returned, never null.
            return "";
        }
    }
}
