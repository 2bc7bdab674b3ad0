/*
 * Binds string-keyed maps into ItemSwitchListBinding cards with a name and a content line. Card
 * background and text colours are resolved from the theme through ResourceUtils on every bind,
 * with a Material default colour resource passed beside each attribute. setSelection records a
 * position and redraws all rows.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemSwitchListBinding;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Starts at 0; only setSelection changes it.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    /**
     * Unlike the music list adapter, which redraws two rows, this redraws every row with
     * notifyDataSetChanged. The lint warning about that call is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> adapterData) {
        ItemSwitchListBinding item = (ItemSwitchListBinding) binding;
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        item.name.setText(String.valueOf(data.get(stringDecrypt("", 30))));
        item.content.setText(String.valueOf(data.get(stringDecrypt("", 30))));
        // The card colour comes from colorSurfaceVariant in the current context's theme and is set
        // again on each bind.
        item.getRoot().setCardBackgroundColor(ResourceUtils.resolveColor(context, com.google.android.material.R.attr.colorSurfaceVariant, com.google.android.material.R.color.design_default_color_surface));
        item.name.setTextColor(ResourceUtils.resolveColor(context, com.google.android.material.R.attr.colorOnSurface, com.google.android.material.R.color.design_default_color_on_surface));
        item.content.setTextColor(ResourceUtils.resolveColor(context, com.google.android.material.R.attr.colorOnSurface, com.google.android.material.R.color.design_default_color_on_surface));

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
            // With key 30 the mask is 30 ^ 0x2F = 0x31, the same value as the first-byte constant
            // on the next line.
            int dynamicKey = key ^ 0x2F;
            int decrypted = bytes[0] ^ 0x31;
            bytes[0] = (byte) decrypted;
            for (int i = 1; i < length; i++) {
                decrypted = decrypted ^ bytes[i] ^ dynamicKey;
                // Only the low 8 bits are stored, while the full int carries into the next step.
                // Because XOR works bit by bit, the low byte stays correct.
                bytes[i] = (byte)decrypted;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception prints its trace and yields an empty string rather than null.
            return "";
        }
    }
}
