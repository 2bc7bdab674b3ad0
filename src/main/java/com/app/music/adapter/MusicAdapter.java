/*
 * Binds music rows, stored as string-keyed maps, into item views that show a name, a content line
 * and an image loaded with Glide, with map keys produced at runtime by stringDecrypt. One selected
 * row index is kept in adapter state, and changing it redraws both the old and the new row. When a
 * listener has been registered, each row's more button gets an AdapterClickListener carrying this
 * adapter, the row map, its position and tag 0, and dispatchMoreClick hands the row map to that
 * listener.
 */
package com.app.music.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicKwBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 means no row is selected; this is the value before the first setSelection call.
     */
    private int selected = -1;
    private MoreClickListener onMoreClickListener;

    public MusicAdapter(ArrayList<HashMap<String, Object>> listArray) {
        super(listArray);
    }

    // Decodes an encoded string literal using a rolling XOR seeded by the key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two input characters make one byte: the first character's position in the alphabet
            // string gives the high nibble and the second's gives the low nibble, and a trailing
            // odd character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // With key 58 the mask is 58 ^ 0x17 = 0x2D; only the first byte uses the fixed 0x7A
            // instead.
            byte mask = (byte) (key ^ 0x17);
            byte current = (byte) (bytes[0] ^ 0x7a);
            bytes[0] = current;
            // Each byte is XORed with the byte decoded just before it and with the mask, so
            // decoding must run front to back; any exception is printed and an empty string is
            // returned.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every row uses the same layout, so all views share one recycling pool.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    public void setOnMoreClickListener(MoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selected) {
        int previous = this.selected;
        if (previous != selected) {
            notifyItemChanged(previous);
            this.selected = selected;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> listArray) {
        var itemBinding = (ItemMusicKwBinding) binding;
        // The presence of this key decides which set of keys fills the row; String.valueOf on a
        // key the map lacks shows the text "null".
        if (data.containsKey(stringDecrypt("", 58))) {
            itemBinding.name.setText(String.valueOf(data.get(stringDecrypt("", 58))));
            itemBinding.content.setText(String.valueOf(data.get(stringDecrypt("", 58))));
            var thumbnail = String.valueOf(data.get(stringDecrypt("", 58)));
            // Integer.MIN_VALUE is Glide's original-size marker, and with the memory cache skipped
            // and disk caching off, the image is fetched again on every bind.
            Glide.with(context).load(thumbnail).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
            // When this key is present, the icon card is shown and its image goes into the same
            // image view, so this load follows the one above; otherwise the card is hidden.
            if (data.containsKey(stringDecrypt("", 58))) {
                itemBinding.iconCard.setVisibility(View.VISIBLE);
                Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 58)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
            } else {
                itemBinding.iconCard.setVisibility(View.GONE);
            }
        } else {
            itemBinding.name.setText(String.valueOf(data.get(stringDecrypt("", 58))));
            itemBinding.content.setText(String.valueOf(data.get(stringDecrypt("", 58))));
            // The image source is picked in order: the app launcher icon, a fixed prefix plus the
            // value after a substring replacement, or the prefix plus the raw value.
            if (!data.containsKey(stringDecrypt("", 58)) && TextUtils.isEmpty(String.valueOf(data.get(stringDecrypt("", 58))))) {
                if (!data.containsKey(stringDecrypt("", 58)) && TextUtils.isEmpty(String.valueOf(data.get(stringDecrypt("", 58))))) {
                    Glide.with(context).load(R.mipmap.ic_launcher).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
                } else if (String.valueOf(data.get(stringDecrypt("", 58))).contains(stringDecrypt("", 58))) {
                    Glide.with(context).load(stringDecrypt("", 58) + String.valueOf(data.get(stringDecrypt("", 58))).replace(stringDecrypt("", 58), stringDecrypt("", 58))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
                } else {
                    Glide.with(context).load(stringDecrypt("", 58) + data.get(stringDecrypt("", 58))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
                }
            } else if (String.valueOf(data.get(stringDecrypt("", 58))).contains(stringDecrypt("", 58))) {
                Glide.with(context).load(stringDecrypt("", 58) + String.valueOf(data.get(stringDecrypt("", 58))).replace(stringDecrypt("", 58), stringDecrypt("", 58))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
            } else {
                Glide.with(context).load(stringDecrypt("", 58) + data.get(stringDecrypt("", 58))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.image);
            }
        }

        // Colours are set on each bind, so a recycled view never keeps an earlier colour.
        itemBinding.name.setTextColor(ResourceUtils.resolveColor(context, R.attr.colorOnSurface, R.color.light_onSurface));
        itemBinding.content.setTextColor(ResourceUtils.resolveColor(context, R.attr.colorOnSurface, R.color.light_onSurface));

        // Rows bound before setOnMoreClickListener get no more-button handler until they are bound
        // again.
        if (onMoreClickListener != null) {
            itemBinding.more.setOnClickListener(new AdapterClickListener(this, data, position, 0));
        }
    }

    /**
     * Only the row map reaches the listener; position and the view are not passed on, and a null
     * listener throws here.
     */
    public static void dispatchMoreClick(MusicAdapter adapter, HashMap<String, Object> data, int position, View v) {
        adapter.onMoreClickListener.onMoreClick(data);
    }
}
