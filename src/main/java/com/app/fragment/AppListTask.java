/*
 * Handles the result of one HTTP call in one of two ways, chosen by mode at construction. In mode
 * 0 it pulls a nested map out of a JSON reply and passes it to MusicOneFragment.playMusicOf,
 * together with the fragment held by a MusicOneRefreshTask. Any other mode treats the reply as
 * text. It cuts fields out of the text by start and end markers, stores them on an
 * AppList1Fragment and appends parsed list items. It then sends a follow-up request whose callback
 * is an AppList1Holder built with this task. All markers, JSON keys, header and parameter names
 * come from the two static decoders, which differ only in their constants.
 */
package com.app.fragment;

import android.view.View;
import android.webkit.WebSettings;

import com.app.utils.ConfigLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import http.HttpRequest;
import ViewHelper.CacheCleaner;

public final class AppListTask extends ConfigLoader {

    /**
     * Selects the branch in both callbacks: 0 for the JSON path, any other value for the text
     * path.
     */
    public final int mode;
    /**
     * Cast on use, so its type must match mode: a MusicOneRefreshTask when mode is 0, otherwise an
     * AppList1Fragment; a mismatch throws ClassCastException out of the callback, since neither
     * catch covers it.
     */
    public final Object target;

    public AppListTask(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous byte.
    public static String decodeHexXor(String hex) {
        try {
            // Each pair of characters becomes one byte, and a trailing odd character is dropped;
            // an empty string fails at bytes[0] below and the catch returns "".
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Example: the pair 'a','3' gives high = 10 << 4 = 160 and low = 3, so the byte is
                // 163 (-93 as a Java byte); only lowercase hex digits map to their values.
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 6;
            // The first byte is unmasked with its own constant, and every later byte is XORed with
            // the already decoded previous byte and the key, so bytes must be decoded strictly in
            // order.
            byte last = (byte) (bytes[0] ^ 0x6a);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same decoding as decodeHexXor with a different key.
    public static String decodeHexXorAlt(String hex) {
        try {
            // Parsing, chaining and the empty-input fallback are identical to decodeHexXor; only
            // the two constants below differ.
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 46;
            byte last = (byte) (bytes[0] ^ 0xb);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess( Object responseBody) {
        switch(mode) {
            case 0: {
                String responseStr = (String) responseBody;
                try {
                    // Each nested value is serialized back to JSON and parsed again so that it
                    // comes out as a HashMap that the next get can query.
                    HashMap mapp = new Gson().fromJson(responseStr,
                            new TypeToken<HashMap>() {
                            }.getType());
                    // If a key is missing, get returns null, toJson gives "null", fromJson returns
                    // null, and the next get throws NullPointerException, which the catch sends to
                    // onFailure.
                    HashMap listm = new Gson().fromJson(new Gson().toJson(mapp.get(decodeHexXor("0e031313"))),
                            new TypeToken<HashMap>() {
                            }.getType());
                    HashMap coll = new Gson().fromJson(new Gson().toJson(listm.get(decodeHexXor("191a070f08010e0f"))),
                            new TypeToken<HashMap>() {}.getType());
                    // The innermost map goes to the fragment owned by the MusicOneRefreshTask
                    // target.
                    MusicOneFragment.playMusicOf(((MusicOneRefreshTask) target).fragment, coll);

                } catch (NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // Parse failures reuse onFailure, which in mode 0 dismisses the shared loading
                    // dialog.
                    onFailure(e);
                }
                return;
            }
            default: {
                String responseStr = (String) responseBody;
                // The cast sits outside the try, so a target of the wrong type is not caught by
                // the recovery code below.
                AppList1Fragment invoker = (AppList1Fragment) target;

                try {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context; calling it before each step sends a detached fragment
                    // straight to the catch before any further field is written.
                    invoker.requireContext();
                    // dec is the section of the reply between two markers; most fields below are
                    // cut from it rather than from the whole reply.
                    String dec = CacheCleaner.substringBetween(responseStr, decodeHexXorAlt("6d3d35233933282f6068212b27632f7c"),
                            decodeHexXorAlt("e25d24565136"));
                    invoker.requireContext();
                    AppList1Fragment.setTitle(invoker, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c653a7133"),
                            decodeHexXorAlt("27")));
                    invoker.requireContext();
                    AppList1Fragment.setSubtitle(invoker, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c6f21236d33"),
                            decodeHexXorAlt("27")));
                    invoker.requireContext();
                    AppList1Fragment.setIcon(invoker, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c7c32236d3333"), decodeHexXorAlt("2c25")));
                    invoker.requireContext();
                    invoker.requireContext();
                    // Link, version and package name use a two-step lookup: a label is first cut
                    // from dec, a fixed suffix is appended, and that combined string becomes the
                    // start marker searched for in the whole reply.
                    AppList1Fragment.setLink(invoker, CacheCleaner.substringBetween(responseStr, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c79396e33"),
                            decodeHexXorAlt("27"))
                            + decodeHexXorAlt("2b33"),
                            decodeHexXorAlt("30")));
                    invoker.requireContext();
                    AppList1Fragment.setSize(invoker, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c7b393b793333"),
                            decodeHexXorAlt("2c25")));
                    invoker.requireContext();
                    invoker.requireContext();
                    AppList1Fragment.setVersion(invoker, CacheCleaner.substringBetween(responseStr, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c7d7d33"),
                            decodeHexXorAlt("27"))
                            + decodeHexXorAlt("2b333329"), decodeHexXorAlt("2c")));
                    invoker.requireContext();
                    invoker.requireContext();
                    AppList1Fragment.setPackageName(invoker, CacheCleaner.substringBetween(responseStr, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c626233"),
                            decodeHexXorAlt("27")) + decodeHexXorAlt("2b333329"),
                            decodeHexXorAlt("2c")));
                    invoker.requireContext();
                    AppList1Fragment.setDate(invoker, CacheCleaner.substringBetween(dec, decodeHexXorAlt("2c7c2b7933"),
                            decodeHexXorAlt("27")));
                    // The item list is parsed in its own try, so a failure here is only logged and
                    // the follow-up request below is still sent.
                    try {
                        if (responseStr.contains(decodeHexXorAlt("37762331786d21233c2e60316121347663213430272d262f397e32"))) {
                            String[] str = CacheCleaner.substringBetween(responseStr,
                                    decodeHexXorAlt("37762331786d21233c2e60316121347663213430272d262f397e32"), "").split(decodeHexXorAlt("37762331786d21233c2e60316121347663213430272d262f397e32"));

                            if (str.length != 0) {
                                for (String str2 : str) {
                                    // Each item map gets three fields cut from its piece plus one
                                    // constant value.
                                    HashMap ih = new HashMap();
                                    ih.put(decodeHexXorAlt("622422"), CacheCleaner.substringBetween(str2, decodeHexXorAlt("692d2c26223b33343524706129306a"),
                                            decodeHexXorAlt("22")));
                                    ih.put(decodeHexXorAlt("652122261410232e"), CacheCleaner.substringBetween(str2, decodeHexXorAlt("37762331786d21233c2e60316a212b27252122266932"),
                                            decodeHexXorAlt("37762331")));
                                    ih.put(decodeHexXorAlt("6223"), CacheCleaner.substringBetween(str2, decodeHexXorAlt("37736f6634392d7531"),
                                            decodeHexXorAlt("29")));

                                    ih.put(decodeHexXorAlt("7f332a26"), decodeHexXorAlt("ec4b15724c127357146c5539435e3f4d71237d6f337f69276e4b28"));
                                    AppList1Fragment.getTempList(invoker).add(ih);
                                }
                                // Items collected in the temp list are appended to the fragment's
                                // main list in one call.
                                AppList1Fragment.getList(invoker).addAll(AppList1Fragment.getTempList(invoker));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HttpRequest itemHolder = new HttpRequest();
                    // The URL joins a prefix, part of the source string at the fragment's current
                    // index, a fixed separator and a value cut from dec; an index outside the
                    // sources list throws into the catch below.
                    itemHolder.url = decodeHexXorAlt("63322e2a") + CacheCleaner.substringBetween((String) AppList1Fragment.getSources(invoker).get(AppList1Fragment.getIndex(invoker)),
                                                                                      decodeHexXorAlt("63322e2a"),
                                                                                      decodeHexXorAlt("2563222c6c")) +
                                                                                      decodeHexXorAlt("2563222c") +
                                                                                      CacheCleaner.substringBetween(dec,
                                                                                                         decodeHexXorAlt("7e293062343429"),
                                                                                                         decodeHexXorAlt("2c"));
                    // The header value is the WebView default user agent for the fragment's
                    // context.
                    itemHolder.addHeader(decodeHexXorAlt("5e0838397142082c2534"), WebSettings.getDefaultUserAgent(invoker.context));
                    itemHolder.addParam(decodeHexXorAlt("673a"), AppList1Fragment.getDeviceId(invoker));
                    itemHolder.addParam(decodeHexXorAlt("6d2123"), AppList1Fragment.getToken(invoker));
                    itemHolder.addParam(decodeHexXorAlt("7e3223"), AppList1Fragment.getAppId(invoker));
                    itemHolder.addParam(decodeHexXorAlt("7b39"), AppList1Fragment.getPlatform(invoker));
                    itemHolder.addParam(decodeHexXorAlt("79393b"), AppList1Fragment.getChannel(invoker));
                    itemHolder.addParam(decodeHexXorAlt("7f"), AppList1Fragment.getCode(invoker));
                    itemHolder.addParam(decodeHexXorAlt("60"), AppList1Fragment.getExtra(invoker));
                    itemHolder.addParam(decodeHexXorAlt("7e2b"), AppList1Fragment.getParam(invoker));
                    // The follow-up request's callback is an AppList1Holder built with this task.
                    itemHolder.send().enqueue(new AppList1Holder(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in parsing or request setup ends the refresh as failed, shows
                    // the fallback layout and hides the list.
                    invoker.binding.srl.finishRefresh(false);
                    invoker.binding.layout.setVisibility(View.VISIBLE);
                    invoker.binding.rv.setVisibility(View.INVISIBLE);
                    // The index moves to the next source and wraps: with 3 sources and index 2 it
                    // becomes 3, which is not below 3, so it resets to 0.
                    AppList1Fragment.setIndex(invoker, AppList1Fragment.getIndex(invoker) + 1);
                    if (AppList1Fragment.getIndex(invoker) >= AppList1Fragment.getSources(invoker).size()) {
                        AppList1Fragment.setIndex(invoker, 0);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch(mode) {
            case 0: {
                // The loading dialog is a static field of CacheCleaner, not one owned by this
                // task.
                CacheCleaner.loadingDialog.dismiss();
                return;
            }
            default: {
                AppList1Fragment invoker = (AppList1Fragment) target;
                // The UI update is posted through runOnUiThread, so it runs on the main thread
                // whichever thread calls onFailure.
                invoker.context.runOnUiThread(new AppListUiRunnable(invoker.binding, 2));
                return;
            }
        }
    }

}
