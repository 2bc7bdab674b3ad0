/*
 * Builds one section per map entry. Each section gets a title, a nested list (rv) and a button,
 * then sends its own HTTP request. MovieHotLoadCallback fills that section's nested list from the
 * response. The request URL joins decoded literals, a region chosen by comparing item fields, and
 * one more item value. It is sent with the device's default WebView user agent. getItemViewType
 * returns the position, so each row has its own view type and RecyclerView's per-type pooling
 * keeps rows from being recycled into one another.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.databinding.ItemMovieHotBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class MovieHotAdapter extends BaseAdapter<HashMap<String,Object>> {

    public MovieHotAdapter(ArrayList<HashMap<String,Object>> list){
        super(list);

    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieHotBinding.class;
    }

    @SuppressLint({"RestrictedApi", ""})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, int position, int viewType, ArrayList<HashMap<String,Object>> list) {
        ItemMovieHotBinding binding = (ItemMovieHotBinding)viewBinding;
        // Keeps up to 99 off-screen children of the nested list cached instead of rebinding them
        // on scroll.
        binding.rv.setItemViewCacheSize(99);
        binding.newGo.setOnClickListener(new ButtonClickListener(0));
        // Default region, kept when neither comparison below matches.
        String region = stringDecrypt("", 59);

        // The first comparison that matches sets the region. That branch titles the row with two
        // values joined, while the second branch uses one value.
        if(String.valueOf(item.get(stringDecrypt("", 59))).equals(stringDecrypt("", 59))){
            region = stringDecrypt("", 59);
            binding.title.setText(String.valueOf(item.get(stringDecrypt("", 59)))+item.get(stringDecrypt("", 59)));
        }else if(String.valueOf(item.get(stringDecrypt("", 59))).equals(stringDecrypt("", 59))){
            region = stringDecrypt("", 59);
            binding.title.setText(String.valueOf(item.get(stringDecrypt("", 59))));
        }
        // A new request is built on every bind, so a row that is bound again fetches its content
        // again.
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 59)+ region +stringDecrypt("", 59)+item.get(stringDecrypt("", 59))+stringDecrypt("", 59);
        request.setUserAgent(stringDecrypt("", 59), WebSettings.getDefaultUserAgent(context));
        // The callback keeps this row's binding, so the response fills the nested list of the row
        // that sent the request.
        request.build().enqueue(new MovieHotLoadCallback(this,binding));


    }

    @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {
        return position;
    }
    /**
     * Uses the same pair-to-byte decoding with its own constants. The first byte is XORed with 68,
     * and later bytes are chained with key = 123 ^ keyId, which is 64 for keyId 59.
     */
    public static String stringDecrypt(String encrypted, int keyId) {
        try {
            int length = encrypted.length() / 2;
            char[] data = encrypted.toCharArray();
            byte[] output = new byte[length];

            for (int i = 0; i < length; i++) {
                output[i] = (byte) ((("".indexOf(data[2 * i]) << 4) | ("".indexOf(data[2 * i + 1]))));
            }

            byte key = (byte) (123 ^ keyId);
            output[0] ^= 68;

            for (int i = 1; i < length; i++) {
                output[i] ^= output[i - 1] ^ key;
            }

            return new String(output, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

   // the "newGo" button has no action
   private static void handleNewGoClick(View view) {

   }
   public static void onClick(View view) {
       handleNewGoClick(view);
   }
}
