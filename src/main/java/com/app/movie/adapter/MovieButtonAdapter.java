/*
 * Shows a list of map-backed entries as rounded, centred text cards, with at most one position
 * highlighted. setSelection stores the highlighted position and asks for a redraw of only the old
 * and new rows. onBindView compares each bound position with that field to choose one of two card
 * background colours, so the highlight follows the data rather than the recycled view. Map keys
 * are produced by stringDecrypt.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import util.ResourceUtils;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String,Object>> {
    /**
     * Position of the highlighted card. The starting value -1 never equals a bound position, so no
     * card is highlighted until setSelection is called.
     */
    private int selected = -1;
   public MovieButtonAdapter(ArrayList<HashMap<String,Object>> list){
       super(list);
   }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selected) {

        // Passing the position that is already selected does nothing, so no redraw is queued.
        if(this.selected != selected){
            //重绘选中状态
            notifyItemChanged(this.selected);
            this.selected = selected;
            notifyItemChanged(this.selected);
        }

    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, int position, int viewType, ArrayList<HashMap<String,Object>> list) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding)viewBinding;
        // The label is the map value under the decoded key. String.valueOf turns a missing value
        // into the text "null" instead of throwing.
        binding.text.setText(String.valueOf(item.get(stringDecrypt("", 102))));
        binding.text.setGravity(Gravity.CENTER);
        // All four corners get the same radius of 16 on every bind, so any recycled card is
        // rounded alike.
        CacheCleaner.setCornerRadii(context, binding.getRoot(), 16,  16, 16, 16);
        // theme attribute colour, with a colour resource as fallback
        if(selected == position){

              binding.getRoot().setCardBackgroundColor(ResourceUtils.resolveColor(context, com.app.main.R.attr.colorPrimaryContainer, com.app.main.R.color.bgcar));
            //没选中状态
        }else {
            // Unselected cards use the same resolve call with a different attribute and fallback
            // colour.
            binding.getRoot().setCardBackgroundColor(ResourceUtils.resolveColor(context, 2130903389, com.app.main.R.color.movie_button_card));
        }

    }
   @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {

        // Every row uses the single button layout, so one view type is enough.
        return 0;
    }
    /**
     * Each pair of characters becomes one byte: the first character's index in the lookup string
     * gives the high four bits and the second's the low four, so 2n characters give n bytes. The
     * first byte is XORed with 122, and each later byte with the already-decoded byte before it
     * and with key = 124 ^ keyId (for keyId 102 that is 26). Any exception is printed and yields
     * an empty string.
     */
    public static String stringDecrypt(String encrypted, int keyId) {
        try {
            int length = encrypted.length() / 2;
            char[] data = encrypted.toCharArray();
            byte[] output = new byte[length];

            for (int i = 0; i < length; i++) {
                output[i] = (byte) ((("".indexOf(data[2 * i]) << 4) | ("".indexOf(data[2 * i + 1]))));
            }

            byte key = (byte) (124 ^ keyId);
            output[0] ^= 122;

            for (int i = 1; i < length; i++) {
                output[i] ^= output[i - 1] ^ key;
            }

            return new String(output, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
