/*
 * Shows a list passed in through the fragment's arguments as a JSON string and opens the clicked
 * entry. onInitView parses the JSON into rows, sets an InformListAdapter with an animated
 * transition and registers a click listener built with this fragment. openItem is the static route
 * into doOpenItem. doOpenItem either starts BrowserActivity with two extras taken from the row, or
 * launches an intent whose action is decoded and whose data is a URI read from the row.
 */
package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.qqkd6.adapter.InformListAdapter;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentInformBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class InformFragment extends BaseFragment<FragmentInformBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity mContext) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments nothing is parsed and no adapter is set, so the list stays empty.
        if (getArguments() != null) {
            // The anonymous TypeToken subclass keeps the generic list type for Gson.
            listmap = new Gson().fromJson(getArguments().getString(stringDecrypt((""),48)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            // Started before setAdapter so the layout change that follows is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new InformListAdapter(listmap);
        
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.SharedCallback(23, this));
            binding.rv.setAdapter(adapter);
        }
    }
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            String alphabet = "";
            for (int index = 0; index < length; ++index) {
                bytes[index] = (byte) (alphabet.indexOf(chars[index * 2]) << 4 | alphabet.indexOf(chars[index * 2 + 1]));
            }

            // With seed 48 the mask is 48 ^ 57 = 9, while the first byte is XORed with 89 instead.
            byte mask = (byte) (seed ^ 57);
            byte key1 = (byte) (bytes[0] ^ 89);
            bytes[0] = key1;
            for (int index = 1; index < length; ++index) {
                key1 = (byte) (key1 ^ bytes[index] ^ mask);
                bytes[index] = key1;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Static route into the private handler, reachable by click listeners outside this class.
     */
    public static void openItem(InformFragment fragment, View view, HashMap map, int position) {
        fragment.doOpenItem(view, map, position);
    }

    /**
     * Nothing is loaded lazily; all data arrives with the arguments in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    private void doOpenItem(View v, HashMap map, int pos) {
        // String.valueOf turns a missing key into the text null, so the comparison does not throw
        // on absent fields.
        if (String.valueOf(map.get((stringDecrypt((""),48)))).equals((stringDecrypt((""),48)))) {
            Intent intent = new Intent(v.getContext(), BrowserActivity.class);
            intent.putExtra((stringDecrypt((""),48)), String.valueOf(map.get(stringDecrypt((""),48))));
            intent.putExtra(stringDecrypt((""),48), String.valueOf(map.get(stringDecrypt((""),48))));
            startActivity(intent);
        } else {
            // Failures here, such as an unparsable value or no installed activity handling the
            // intent, are caught and printed instead of propagating.
            try {
                Uri uri = Uri.parse(String.valueOf(map.get(stringDecrypt((""),48))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt((""),48));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
