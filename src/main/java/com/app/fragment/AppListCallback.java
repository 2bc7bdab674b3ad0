package com.app.fragment;

import android.webkit.WebSettings;

import com.app.qqkd6.databinding.FragmentAppListBinding;
import com.app.utils.ConfigLoader;

import java.util.HashMap;

import http.HttpRequest;
import ViewHelper.CacheCleaner;

public final class AppListCallback extends ConfigLoader
{
    public final int mode;
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;
    
    public AppListCallback(final AppListFragment fragment, final FragmentAppListBinding binding, final int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }
    
    private void logError(final Exception ex) {}
    
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeString(final String encoded) {
        try {
            // Two hex digits make one byte, so an odd trailing character is ignored. A null or
            // empty input fails here or at bytes[0] and falls through to the catch, which returns
            // "".
            final int length = encoded.length() / 2;
            final char[] chars = encoded.toCharArray();
            final byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                final int pos = index * 2;
                // Only lowercase hex digits are recognised. Any other character makes indexOf
                // return -1, which yields a wrong byte rather than an exception.
                final int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            final byte key = (byte) 31;
            // Only the first byte is XORed with the fixed seed. For example, a first pair "61"
            // gives 0x61 ^ 0x57 = 0x36.
            byte previous = (byte) (bytes[0] ^ 0x57);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // Each output byte depends on the previously decoded byte, so decoding must run
                // strictly from index 0 upward and no byte can be decoded alone.
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get "" on any failure and cannot tell it apart from a real empty result.
            return "";
        }
    }
    
    // Same scheme as decodeString, with the key used by the load-more request.
    public static String decodeLoadMoreString(final String encoded) {
        try {
            final int length = encoded.length() / 2;
            final char[] chars = encoded.toCharArray();
            final byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                final int pos = index * 2;
                final int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            // This uses the same chain with key 50 and seed 0x24, so strings for the load-more
            // path do not decode with decodeString.
            final byte key = (byte) 50;
            byte previous = (byte) (bytes[0] ^ 0x24);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public void onFailure(final Exception ex) {
        // Only mode 0 reports a failure to the UI. Other modes drop the error silently.
        switch (this.mode) {
            case 0:
                // runOnUiThread makes the binding update run on the activity's main thread.
                this.fragment.context.runOnUiThread(new AppListUiRunnable(this.binding, 2));
                return;
            default:
                return;
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        // Mode 0 parses the first page and then chains a second request. Every other mode handles
        // a load-more response.
        switch (this.mode) {
            case 0: {
                final String response = (String) o;
                final AppListFragment fragment = this.fragment;
                try {
                    // requireContext throws IllegalStateException once the fragment is detached.
                    // The repeated calls stop the chain midway, and the outer catch takes that
                    // exception.
                    fragment.requireContext();
                    final String config = CacheCleaner.substringBetween(response,
                            decodeString("310c04120802191e5159101a16521e4d"), decodeString("be6c15676007"));
                    fragment.requireContext();
                    AppListFragment.setAppName(fragment,
                            CacheCleaner.substringBetween(config, decodeString("70540b4002"), decodeString("7b")));
                    fragment.requireContext();
                    AppListFragment.setSubTitle(fragment,
                            CacheCleaner.substringBetween(config, decodeString("705e10125c02"), decodeString("7b")));
                    fragment.requireContext();
                    AppListFragment.setPkgName(fragment,
                            CacheCleaner.substringBetween(config, decodeString("704d03125c0202"), decodeString("7014")));
                    fragment.requireContext();
                    fragment.requireContext();
                    // Detail, size and date are read from the raw response. Their keys are a value
                    // decrypted from config plus a fixed suffix.
                    AppListFragment.setDetail(fragment,
                            CacheCleaner.substringBetween(response,
                                    CacheCleaner.substringBetween(config, decodeString("7048085f02"), decodeString("7b"))
                                            + decodeString("7702"),
                                    decodeString("6c")));
                    fragment.requireContext();
                    AppListFragment.setPath(fragment,
                            CacheCleaner.substringBetween(config, decodeString("704a080a480202"), decodeString("7014")));
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListFragment.setSize(fragment,
                            CacheCleaner.substringBetween(response,
                                    CacheCleaner.substringBetween(config, decodeString("704c4c02"), decodeString("7b"))
                                            + decodeString("77020218"),
                                    decodeString("70")));
                    fragment.requireContext();
                    fragment.requireContext();
                    AppListFragment.setDate(fragment,
                            CacheCleaner.substringBetween(response,
                                    CacheCleaner.substringBetween(config, decodeString("70535302"), decodeString("7b"))
                                            + decodeString("77020218"),
                                    decodeString("70")));
                    fragment.requireContext();
                    AppListFragment.setType(fragment,
                            CacheCleaner.substringBetween(config, decodeString("704d1a4802"), decodeString("7b")));
                    // A failure while parsing the item list is caught here, so the follow-up
                    // request below is still sent.
                    try {
                        if (response.contains(decodeString("6b471200495c10120d1f51005010054752100501161c171e084f03"))) {
                            // String.split takes a regular expression, so the marker is read as a
                            // pattern, not as literal text.
                            final String[] items = CacheCleaner.substringBetween(response,
                                    decodeString("6b471200495c10120d1f51005010054752100501161c171e084f03"), "")
                                    .split(decodeString("6b471200495c10120d1f51005010054752100501161c171e084f03"));
                            if (items.length != 0) {
                                for (final String item : items) {
                                    // Each item gets its own map, because the maps are kept in the
                                    // list and reusing one would overwrite earlier items.
                                    final HashMap hashMap = new HashMap<>();
                                    final String itemKey = decodeString("3e1513");
                                    hashMap.put(itemKey, CacheCleaner.substringBetween(item,
                                            decodeString("351c1d17130a02050415415018015b"), decodeString("7e")));
                                    final String valueKey = decodeString("391013172521121f");
                                    hashMap.put(valueKey, CacheCleaner.substringBetween(item,
                                            decodeString("6b471200495c10120d1f51005b101a16141013175803"),
                                            decodeString("6b471200")));
                                    final String extraKey = decodeString("3e12");
                                    hashMap.put(extraKey, CacheCleaner.substringBetween(item,
                                            decodeString("6b425e5705081c4400"), decodeString("75")));
                                    hashMap.put(decodeString("23021b17"),
                                            decodeString("b07a24437d234266255d6408726f0e7c40124c5e024e58165f7a19"));
                                    AppListFragment.getTempList(fragment).add(hashMap);
                                }
                                // The whole temp list is appended to the main list after the loop,
                                // in one addAll call.
                                AppListFragment.getList(fragment).addAll(AppListFragment.getTempList(fragment));
                            }
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    final HttpRequest newItem = new HttpRequest();
                    final String prefix = decodeString("3f031f1b");
                    final String host = CacheCleaner.substringBetween(AppListFragment.getServerConfig(fragment),
                            decodeString("3f031f1b"), decodeString("7952131d5d"));
                    final String separator = decodeString("7952131d");
                    fragment.requireContext();
                    // The URL is the prefix, then the host decrypted from the server config, then
                    // a separator, then a path taken from config.
                    newItem.url = prefix + host + separator
                            + CacheCleaner.substringBetween(config, decodeString("22180153050518"), decodeString("70"));
                    newItem.addHeader(decodeString("023909084073391d1405"),
                            WebSettings.getDefaultUserAgent(fragment.context));
                    newItem.addParam(decodeString("3b0b"), AppListFragment.getEncryptedSettings(fragment));
                    newItem.addParam(decodeString("311012"), AppListFragment.getApplicationInfo(fragment));
                    newItem.addParam(decodeString("220312"), AppListFragment.getRequestKey(fragment));
                    newItem.addParam(decodeString("2708"), AppListFragment.getSessionId(fragment));
                    newItem.addParam(decodeString("25080a"), AppListFragment.getRequestToken(fragment));
                    newItem.addParam(decodeString("23"), AppListFragment.getSettingsCode(fragment));
                    newItem.addParam(decodeString("3c"), AppListFragment.getEncryptedAppSettings(fragment));
                    newItem.addParam(decodeString("221a"), AppListFragment.getRequestSign(fragment));
                    // AppListHolder receives this callback, so the next response stage can reach
                    // the fragment and binding.
                    newItem.request().execute(new AppListHolder(this));
                }
                catch (Exception ex) {
                    // Any exception above is printed and reported through onFailure. No request is
                    // sent.
                    ex.printStackTrace();
                    onFailure(ex);
                }
                return;
            }
            default: {
                final String response = (String) o;
                final AppListFragment fragment2 = this.fragment;
                try {
                    fragment2.requireContext();
                    // This path decrypts config with a different key pair but builds the same
                    // header and parameter set. It hands the result to LoadMoreCallback.
                    final String config = CacheCleaner.substringBetween(response,
                            decodeLoadMoreString("4221293f252f34337c743d373b7f3360"),
                            decodeLoadMoreString("cd41384a4d2a"));
                    final HttpRequest newItem2 = new HttpRequest();
                    final String prefix = decodeLoadMoreString("4c2e3236");
                    final String host = CacheCleaner.substringBetween(AppListFragment.getServerConfig(fragment2),
                            decodeLoadMoreString("4c2e3236"), decodeLoadMoreString("0a7f3e3070"));
                    final String separator = decodeLoadMoreString("0a7f3e30");
                    newItem2.url = prefix + host + separator
                            + CacheCleaner.substringBetween(config, decodeLoadMoreString("51352c7e282835"), decodeLoadMoreString("03"));
                    newItem2.addHeader(decodeLoadMoreString("711424256d5e14303928"),
                            WebSettings.getDefaultUserAgent(fragment2.context));
                    newItem2.addParam(decodeLoadMoreString("4826"), AppListFragment.getEncryptedSettings(fragment2));
                    newItem2.addParam(decodeLoadMoreString("423d3f"), AppListFragment.getApplicationInfo(fragment2));
                    newItem2.addParam(decodeLoadMoreString("512e3f"), AppListFragment.getRequestKey(fragment2));
                    newItem2.addParam(decodeLoadMoreString("5425"), AppListFragment.getSessionId(fragment2));
                    newItem2.addParam(decodeLoadMoreString("562527"), AppListFragment.getRequestToken(fragment2));
                    newItem2.addParam(decodeLoadMoreString("50"), AppListFragment.getSettingsCode(fragment2));
                    newItem2.addParam(decodeLoadMoreString("4f"), AppListFragment.getEncryptedAppSettings(fragment2));
                    newItem2.addParam(decodeLoadMoreString("5137"), AppListFragment.getRequestSign(fragment2));
                    newItem2.request().execute(new LoadMoreCallback(this));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
