/*
 * Shows a list of captured audio entries, one map of strings to objects per row, as a guessed file
 * name and a formatted size. The base adapter is told which binding class to inflate and then
 * hands each item to onBindView. The map keys are produced by stringDecrypt each time a row is
 * bound.
 */
package com.app.qqkd6.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives every row its own view type, so a row view is only reused
        // for the same position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAudioSniffBinding.class;
    }

    @Override
    public void onBindView(
        ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAudioSniffBinding binding = ((ItemAudioSniffBinding) viewBinding);
        binding.name.setText(URLUtil.guessFileName(String.valueOf(item.get(stringDecrypt(
                "",
                91))), null, null));
        // The size value is turned to text, has one substring replaced, is parsed as a double and
        // is rounded to a long for formatSize; a value that does not parse throws
        // NumberFormatException out of the bind.
        binding.content.setText(CacheCleaner.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt(
                "",
                91))).replace(stringDecrypt("", 91), stringDecrypt(
                "", 91))))));
    }

    /**
     * Reads s two characters at a time, and each character's index in a lookup string gives half a
     * byte. The first byte is XORed with a fixed constant, and each later byte with the previous
     * result and a key from k. The bytes are then decoded with a named charset, and any exception
     * is printed and returns an empty string.
     */
    public static String stringDecrypt(String s, int k) {
        try {
            int len = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int beg = i * 2;
                result[i] = (byte) ("".indexOf(chars[beg]) << 4 | "".indexOf(
                        chars[beg + 1]));
            }
            byte p = (byte) ((byte) k ^ (byte) 53);
            byte last = (byte) (result[0] ^ (byte) 83);
            result[0] = last;
            for (int i = 1, len1 = result.length; i < len1; i++) {
                last = (byte) (last ^ result[i] ^ p);
                result[i] = last;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
