/*
 * Fills song rows from string-keyed maps: one map value is shown as text, another is read as a
 * millisecond timestamp and shown as a date, with keys and the date pattern coming from
 * stringDecrypt.
 */
package com.app.qqkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Decodes str as character pairs into bytes via a lookup string, then reverses a chained XOR
     * keyed by v; for v = 115 the key is 115 ^ 6 = 117.
     */
    public static String stringDecrypt(String str, int v) {
        try {
            int l = str.length() / 2;
            char[] ch = str.toCharArray();
            byte[] b = new byte[l];
            int p = 0;
            for (int i = 0; i < l; i++, p += 2)
                b[i] =
                        (byte) (("".indexOf(ch[p]) << 4) | "".indexOf(ch[p + 1]));
            byte k = (byte) (v ^ 6);
            // The first byte is unmasked with a fixed value, not with k.
            b[p = 0] = (byte) (b[0] ^ 18);
            // each further byte is chained with the previous decoded one
            ++p;
            for (; p < l; ++p) b[p] = (byte) (b[p - 1] ^ b[p] ^ k);
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, final ArrayList<HashMap<String, Object>> _dataList) {
        final ItemMusicOneBinding binding = (ItemMusicOneBinding) _binding;
        binding.song.setText(String.valueOf(_data.get(stringDecrypt("", 115))));
        // The value is parsed as a double and rounded to whole milliseconds; a missing key becomes
        // the text null, which makes parseDouble throw NumberFormatException.
        java.util.Date myDate = new java.util.Date(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 115))))));
        java.text.DateFormat formatter = new java.text.SimpleDateFormat(stringDecrypt("", 115));
        // The formatter uses the device's default locale and time zone.
        binding.singer.setText(formatter.format(myDate));
    }
}
