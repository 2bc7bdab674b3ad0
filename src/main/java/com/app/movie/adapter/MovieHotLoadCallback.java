/*
 * Takes the JSON text of one section's HTTP response, pulls a list of item maps from one of its
 * fields, and installs a new MovieItemAdapter on that section's nested list. Each instance holds
 * the adapter and row binding it was created for, so results go to the row that sent the request.
 */
package com.app.movie.adapter;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.databinding.ItemMovieHotBinding;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.core.state.SharedCallback;

public final  class MovieHotLoadCallback extends ConfigLoader {
    public final ItemMovieHotBinding binding;

    public final MovieHotAdapter adapter;


    public MovieHotLoadCallback(MovieHotAdapter adapter, ItemMovieHotBinding binding){
        super(1);
        this.adapter = adapter;
        this.binding = binding;

    }

    @Override
    public final void onSuccess( Object data) {
        // data is cast to String, so the loader has to deliver the raw response body. Any other
        // type throws ClassCastException, and malformed JSON makes Gson throw.
        HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson((String)data, new TypeToken<HashMap<String,Object>>(){}.getType());
        // The field is serialised and parsed again because Gson stores nested objects of an
        // untyped map as its own map type. The round trip gives the list of HashMaps the item
        // adapter expects.
        ArrayList<HashMap<String,Object>> list = GsonFactory.getSingletonGson()
                .fromJson(GsonFactory.getSingletonGson().toJson(map.get(stringDecrypt(""))),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

        // Animates the change in the nested list when the new adapter is set below.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

     
        MovieItemAdapter itemAdapter = new MovieItemAdapter(list);
        itemAdapter.setOnItemClickListener(new SharedCallback(5, this));
        binding.rv.setAdapter(itemAdapter);

    }

    // load errors are ignored
    @Override
    public final void onFailure( Exception e) {

    }
    /**
     * Same pair-to-byte decoding, but with a fixed key of 92 and no key argument. The first byte
     * is XORed with 38.
     */
    public static String stringDecrypt(String encrypted) {
        try {
            int length = encrypted.length() / 2;
            char[] data = encrypted.toCharArray();
            byte[] output = new byte[length];

            for (int i = 0; i < length; i++) {
                output[i] = (byte) ((("".indexOf(data[2 * i]) << 4) | ("".indexOf(data[2 * i + 1]))));
            }

            byte key = (byte) 92;
            output[0] ^= 38;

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
