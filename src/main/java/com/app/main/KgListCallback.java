/*
 * Receives the list response for MusicKgActivity, parses it into a list of maps, stores it on the
 * activity and binds a new MusicKgAdapter whose taps go to KgItemClickListener. It also supplies
 * the string decoder that KgItemClickListener uses to build its request.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.MusicKgAdapter;
import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class KgListCallback extends ConfigLoader {
    public final MusicKgActivity activity;
    public KgListCallback(MusicKgActivity a){ super(1); this.activity = a; }
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String xorHexDecodeThird(String hex) {
        try { int n = hex.length() / 2; char[] cs = hex.toCharArray(); byte[] r = new byte[n];
            // Each pair of lowercase hex digits becomes one byte, and an odd trailing digit is
            // ignored. An uppercase or non-hex digit makes indexOf return -1 and corrupts that
            // byte; an empty input fails at r[0] and the catch returns an empty string.
            for (int i = 0; i < n; i++) r[i] = (byte) ("0123456789abcdef".indexOf(cs[i * 2 + 1]) | ("0123456789abcdef".indexOf(cs[i * 2]) << 4));
            r[0] = (byte) (r[0] ^ 92);
            // Each later byte is XORed with the already-decoded previous byte and 80, so decoding
            // runs strictly left to right. For hex 0a05 the bytes 10 and 5 become 10^92=86 and
            // 5^86^80=3.
            for (int i = 1; i < n; i++) r[i] = (byte) (r[i] ^ r[i - 1] ^ 80);
            return new String(r, "UTF-8");
        } catch (Exception ex) { ex.printStackTrace(); return ""; }
    }
    @Override
    public final void onSuccess(Object data) {
        // The dialog is dismissed before parsing, so it closes even when parsing throws and the
        // catch leaves the list unchanged.
        String s = (String) data; MusicKgActivity a = activity; ViewHelper.CacheCleaner.loadingDialog.dismiss();
        try {
            HashMap root = GsonFactory.getSingletonGson().fromJson(s, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Gson returns nested objects as its own map type, so the value is serialised and
            // parsed again to get a HashMap.
            HashMap lists = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(root.get(xorHexDecodeThird("38554545"))), new TypeToken<HashMap<String, Object>>() {}.getType());
            MusicKgActivity.setListData(a, (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(lists.get(xorHexDecodeThird("30554a5757"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            TransitionManager.beginDelayedTransition(a.binding.rv, new AutoTransition());
            MusicKgAdapter adapter = new MusicKgAdapter(MusicKgActivity.getItems(a));
            adapter.setOnItemClickListener(new KgItemClickListener(this));
            // The more listener only carries this callback; the adapter's more tap asks for the download.
            adapter.setOnMoreClickListener(new KgItemClickListener(this));
            a.binding.rv.setAdapter(adapter);
        } catch (Exception e) { e.printStackTrace(); }
    }
    @Override
    public final void onFailure(Exception e) { ViewHelper.CacheCleaner.loadingDialog.dismiss(); }
}
