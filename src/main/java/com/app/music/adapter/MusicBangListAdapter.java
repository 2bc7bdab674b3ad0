/*
 * Binds ranked music rows into item views that show a name, a content line and a 1-based rank
 * number, with map keys from this class's own stringDecrypt. It keeps a selected index the same
 * way MusicAdapter does. When a listener is set, each more button gets an AdapterClickListener
 * with tag 1, and dispatchMoreClick reaches through that listener to a MusicListFragment to open a
 * more dialog for the row.
 */
package com.app.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.NestedMusicClickHandler;
import com.app.music.fragment.MusicBangListLoader;
import com.app.main.R;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicBangListBinding;
import ViewHelper.CacheCleaner;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * -1 means no row is selected until setSelection is first called.
     */
    private int selected = -1;
    private BangListMoreClickListener onMoreClickListener;

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> listArray) {
        super(listArray);
    }

    // Decodes an encoded string literal using a rolling XOR seeded by the key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Each pair of characters gives one byte from two alphabet positions, high nibble
            // first; an odd last character is dropped.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // The constants differ from the other adapters' decoders: with key 41 the mask is 0x29
            // ^ 0x41 = 0x68, and the first byte is XORed with 0x61.
            byte mask = (byte) (key ^ 0x41);
            byte current = (byte) (bytes[0] ^ 0x61);
            bytes[0] = current;
            // Each byte depends on the previously decoded byte, so order matters; on any exception
            // the trace is printed and an empty string is returned.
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

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // A single layout serves every row.
        return ItemMusicBangListBinding.class;
    }

    public void setOnMoreClickListener(BangListMoreClickListener onMoreClickListener) {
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
        var itemBinding = (ItemMusicBangListBinding) binding;
        // Both branches fill the same two views, differing only in which keys they read; a missing
        // key is shown as "null".
        if (data.containsKey(stringDecrypt("", 41))) {
            itemBinding.name.setText(String.valueOf(data.get(stringDecrypt("", 41))));
            itemBinding.content.setText(String.valueOf(data.get(stringDecrypt("", 41))));
        } else {
            itemBinding.name.setText(String.valueOf(data.get(stringDecrypt("", 41))));
            itemBinding.content.setText(String.valueOf(data.get(stringDecrypt("", 41))));
        }
        // The rank is 1-based, so position 0 shows "1".
        itemBinding.text.setText(String.valueOf(position + 1));

        itemBinding.name.setTextColor(ResourceUtils.resolveColor(context, R.attr.colorOnSurface, R.color.light_onSurface));
        itemBinding.content.setTextColor(ResourceUtils.resolveColor(context, R.attr.colorOnSurface, R.color.light_onSurface));

        // The handler is attached only if a listener is already registered when the row binds.
        if (onMoreClickListener != null) {
            itemBinding.more.setOnClickListener(new AdapterClickListener(this, data, position, 1));
        }
    }

    public static void dispatchMoreClick(MusicBangListAdapter adapter, HashMap<String, Object> data, int position, View v) {
        // The listener must be a NestedMusicClickHandler and the fragment's activity a
        // MusicActivity, or the casts throw; requireActivity also throws if the fragment is
        // detached, and position and v are unused.
        MusicListFragment fragment = ((NestedMusicClickHandler) adapter.onMoreClickListener).owner.listFragment;
        CacheCleaner.showMoreDialog(fragment.context,
                String.valueOf(data.get(MusicBangListLoader.decryptString(""))),
                ((MusicActivity) fragment.requireActivity()).getBinding().getRoot());
    }
}
