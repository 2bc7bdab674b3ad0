/*
 * Takes the text of a first response, pulls a token out of it, and sends a second request built
 * from the activity's URL, the token and the current search text, with SearchResultCallback
 * handling the reply. position is only carried through to that callback. onFailure and the catch
 * in onSuccess share one error path, which dismisses the shared static loading dialog and shows
 * the exception as a toast.
 */
package com.app.main;

import android.webkit.WebSettings;

import com.app.utils.ConfigLoader;

public final class SearchLoadTask extends ConfigLoader {
    public final int position;
    public final SearchAppActivity activity;

    /**
     * A failure of this first request closes the loading dialog and shows the error; no second
     * request is made.
     */
    @Override // com.app.utils.ConfigLoader
    public final void onFailure(Exception exc) {
        ViewHelper.CacheCleaner.loadingDialog.dismiss();
        ViewHelper.CacheCleaner.showToast(activity.context, exc.toString());
    }

    @Override // com.app.utils.ConfigLoader
    public final void onSuccess(Object data) {
        String result = (String) data;
        SearchAppActivity searchAppActivity = this.activity;
        try {
            // The token is the text between two fixed markers; a later parameter is cut from
            // inside this token, so both extractions depend on the response layout.
            String token = ViewHelper.CacheCleaner.substringBetween(result, decodeString("3c10180e141e05024d502f2c1c1f045f0251"), decodeString("bf42165a5f12"));
            http.HttpRequest headers = new http.HttpRequest();
            // The request URL is a fixed marker, then the part of the activity's URL between that
            // marker and a second one, then the second marker with a fixed suffix.
            headers.url = new StringBuilder().append(decodeString("321f0307")).append(ViewHelper.CacheCleaner.substringBetween(SearchAppActivity.getUrl(searchAppActivity), decodeString("321f0307"), decodeString("744e0f0141"))).append(decodeString("744e0f01415f1507101208445f5e5d1b1b")).toString();
            // The user agent is the device's default WebView user agent, read with the activity's
            // context.
            headers.addHeader(decodeString("0f2515145c6f25010819"), WebSettings.getDefaultUserAgent(searchAppActivity.context));
            headers.addHeader(decodeString("08340000141414"), SearchAppActivity.getUrl(searchAppActivity));
            headers.addHeader(decodeString("1b21030516075a6b280e0f080e040a"), decodeString("3d1e101a5f0f470200090e16124a0f41135d0f590a0413"));
            headers.addHeader(decodeString("192f02191208195a7a2e0a16"), decodeString("3b12031f060901161e050242545659030359480a1e1c435b041d0a080e0f080202"));
            // This parameter is the text inside the token between two further markers.
            headers.addParam(decodeString("29190d0a"), ViewHelper.CacheCleaner.substringBetween(token, decodeString("7d57190d0a4a1e1e"), decodeString("7d08")));
            // The current search box text is sent as typed, so an empty box sends an empty string.
            headers.addParam(decodeString("2d10"), String.valueOf(searchAppActivity.binding.searchText.getText()));
            headers.build().execute(new SearchResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building or sending the request, such as a failed marker
            // extraction, goes to the same handling as a failed first request.
            onFailure(e);
        }
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String decodeString(String encoded) {
        try {
            // Two hex characters make one byte, so an odd-length input ignores its last character;
            // the alphabet is lowercase only, and any other character makes indexOf return -1,
            // giving a wrong byte rather than an error.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[(i * 2) + 1])) & 255);
            }
            byte key = (byte) 3;
            // Each later byte is XORed with key and with the byte before it, which has already
            // been decoded, so the loop must run front to back.
            bytes[0] = (byte) ((bytes[0] & 255) ^ 90);
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) (((bytes[i2] & 255) ^ (bytes[i2 - 1] & 255)) ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty input fails at bytes[0] and lands here, returning an empty string.
            return "";
        }
    }

    public SearchLoadTask(SearchAppActivity searchAppActivity, int position) {
        super(1);
        this.activity = searchAppActivity;
        this.position = position;
    }
}
