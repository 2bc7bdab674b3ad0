/*
 * Handles the response for one track in one of two modes chosen by index. Mode 0 parses the track
 * and calls the activity's play method. Any other mode starts an Aria download into a folder under
 * the storage root and shows a Snackbar with an action. Both modes dismiss the shared loading
 * dialog first, cut the trimmed text at a marker, read fields from a nested object, and swallow
 * every exception after printing it.
 */
package com.app.main;

import com.google.android.material.snackbar.Snackbar;
import com.app.movie.activity.ActionClickListener;
import com.app.utils.ConfigLoader;
import com.app.utils.FileNameSanitizer;
import com.arialyy.aria.core.Aria;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

public final class KgPlayCallback extends ConfigLoader {
    public final int index; public final KgListCallback host;
    public KgPlayCallback(KgListCallback host, int index){ super(1); this.index=index; this.host=host; }
    @Override public final void onSuccess(Object data) {
        switch (index) {
            case 0: { String s = (String) data; MusicKgActivity a = host.activity; ViewHelper.CacheCleaner.loadingDialog.dismiss();
                try { if (s != null && !s.isEmpty()) { s = s.trim();
                        // Keeps the text up to and including the first character of the marker's
                        // last occurrence and drops the rest. For a two-character marker found at
                        // index 40, the result is characters 0 to 40.
                        if (s.contains(KgPlayCallback.xorHexDecode("477d")))
                            s = s.substring(0, s.lastIndexOf(KgPlayCallback.xorHexDecode("477d")) + 1);
                        HashMap root = GsonFactory.getSingletonGson().fromJson(s, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap data2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(root.get(KgPlayCallback.xorHexDecode("5e7e6e6e"))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // String.valueOf turns a missing field into the text null rather than
                        // throwing, so play gets five non-null strings.
                        a.play(String.valueOf(data2.get(KgPlayCallback.xorHexDecode("4f7c65"))), String.valueOf(data2.get(KgPlayCallback.xorHexDecode("4a6271"))),
                               String.valueOf(data2.get(KgPlayCallback.xorHexDecode("54747773"))), String.valueOf(data2.get(KgPlayCallback.xorHexDecode("5b687d66617c"))), String.valueOf(data2.get(KgPlayCallback.xorHexDecode("56656a"))));
                    } } catch (Exception e) { e.printStackTrace(); } break; }
            // Any index other than 0 lands here. Its marker and keys come from xorHexDecodeAlt,
            // whose keys differ, so the same hex would not give the same text as in mode 0.
            default: { String s = (String) data; KgListCallback l = host; ViewHelper.CacheCleaner.loadingDialog.dismiss();
                try { if (s != null && !s.isEmpty()) { s = s.trim();
                        if (s.contains(KgPlayCallback.xorHexDecodeAlt("3a01")))
                            s = s.substring(0, s.lastIndexOf(KgPlayCallback.xorHexDecodeAlt("3a01")) + 1);
                        HashMap root = GsonFactory.getSingletonGson().fromJson(s, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap data2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(root.get(KgPlayCallback.xorHexDecodeAlt("23021212"))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        MusicKgActivity a = l.activity;
                        // The path joins the storage root, the app name and two item fields run
                        // through FileNameSanitizer. The download is registered by create() before
                        // the Snackbar is shown.
                        Aria.download(a.context).load(String.valueOf(data2.get(KgPlayCallback.xorHexDecodeAlt("320019")))).ignoreCheckPermissions().ignoreFilePathOccupy()
                             .setExtendField(KgPlayCallback.xorHexDecodeAlt("ae712b5d4c34"))
                             .setFilePath(storage.StoragePaths.getRootDir() + KgPlayCallback.xorHexDecodeAlt("68") + a.getString(R.string.app_name) + KgPlayCallback.xorHexDecodeAlt("68c1712b5d4c34b9") + FileNameSanitizer.sanitize(String.valueOf(data2.get(KgPlayCallback.xorHexDecodeAlt("2614011a1d00")))) + KgPlayCallback.xorHexDecodeAlt("670a0a") + FileNameSanitizer.sanitize(String.valueOf(data2.get(KgPlayCallback.xorHexDecodeAlt("29080b0f")))) + KgPlayCallback.xorHexDecodeAlt("69441a44"))
                             .create();
                        // Anchoring to the bottom view places the Snackbar above it; the action
                        // passes this callback to ActionClickListener kind 13.
                        Snackbar popup = Snackbar.make(a.binding.getRoot(), KgPlayCallback.xorHexDecodeAlt("a2550253560b59682d426a3f535b346452075f6a18784e0e"), Snackbar.LENGTH_LONG);
                        popup.setAnchorView(a.binding.bottom);
                        popup.setAction(KgPlayCallback.xorHexDecodeAlt("a26b036f5c39"), new ActionClickListener(13, this));
                        popup.show();
                    } } catch (Exception e) { e.printStackTrace(); } break; } }
    }
    /**
     * Both branches do the same thing, so a failed request in either mode only closes the loading
     * dialog.
     */
    @Override public final void onFailure(Exception e) { switch (index) { case 0: ViewHelper.CacheCleaner.loadingDialog.dismiss(); break; default: ViewHelper.CacheCleaner.loadingDialog.dismiss(); break; } }
    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String xorHexDecode(String hex) {
        try { int n = hex.length() / 2; char[] cs = hex.toCharArray(); byte[] r = new byte[n];
            for (int i = 0; i < n; i++) r[i] = (byte) ("0123456789abcdef".indexOf(cs[i * 2 + 1]) | ("0123456789abcdef".indexOf(cs[i * 2]) << 4));
            // Same steps as xorHexDecodeThird but with first-byte key 58 and chain key 123. Hex
            // 0a05 gives 10^58=48 and 5^48^123=78.
            r[0] = (byte) (r[0] ^ 58);
            for (int i = 1; i < n; i++) r[i] = (byte) (r[i] ^ r[i - 1] ^ 123);
            return new String(r, "UTF-8");
        } catch (Exception ex) { ex.printStackTrace(); return ""; }
    }
    // Same scheme as xorHexDecode with another key.
    public static String xorHexDecodeAlt(String hex) {
        try { int n = hex.length() / 2; char[] cs = hex.toCharArray(); byte[] r = new byte[n];
            for (int i = 0; i < n; i++) r[i] = (byte) ("0123456789abcdef".indexOf(cs[i * 2 + 1]) | ("0123456789abcdef".indexOf(cs[i * 2]) << 4));
            // With keys 71 and 7, hex 0a05 gives 10^71=77 and 5^77^7=79.
            r[0] = (byte) (r[0] ^ 71);
            for (int i = 1; i < n; i++) r[i] = (byte) (r[i] ^ r[i - 1] ^ 7);
            return new String(r, "UTF-8");
        } catch (Exception ex) { ex.printStackTrace(); return ""; }
    }
}
