/*
 * Receives the results of asynchronous requests for the app details screen and applies them to an
 * AppDetailsActivity, with the type code chosen at construction deciding how a response is
 * handled. Type 0 pulls two pieces out of a page and loads them into the web view, falling back to
 * opening the intent's link in an outside app. Other types either store a cookie and send the
 * request again through a new ResultCallback, or fill the info text and icon from the page. Two
 * static helpers turn hex strings into the markers, headers and keys used here.
 */
package com.app.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import ViewHelper.CacheCleaner;
import http.HttpRequest;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import CommonUtils.ClipboardUtils;
import com.bumptech.glide.request.RequestOptions;

import com.app.utils.ConfigLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

public final class AppDetailsCallback extends ConfigLoader {
    public final AppDetailsActivity activity;
    /**
     * 0 selects the web view path; any other value selects the cookie-or-page path.
     */
    public final int type;

    public AppDetailsCallback(AppDetailsActivity appDetailsActivity, int type) {
        super(1);
        this.type = type;
        this.activity = appDetailsActivity;
    }

    // Hex string decoded with a chained XOR (first byte ^ 0x67, then ^ 1)
    public static String decryptHexXorAlt(String str) {
        try {
            String str2 = "0123456789abcdef";
            // Each pair of lowercase hex digits becomes one byte, and an odd trailing digit is
            // dropped. An uppercase or non-hex digit makes indexOf return -1, which corrupts that
            // byte.
            byte[] bArr = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i = 0; i < bArr.length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ((str2.indexOf(charArray[i2]) << 4) | str2.indexOf(charArray[i2 + 1]));
            }
            byte b = 1;
            // An empty input leaves bArr empty, so this read throws and the catch returns an empty
            // string.
            byte b2 = (byte) (bArr[0] ^ 103);
            bArr[0] = b2;
            byte b3 = b2;
            for (int i3 = 1; i3 < bArr.length; i3++) {
                // Each byte is XORed with the previous decoded byte and the constant, so one bad
                // byte changes every byte after it. For example, input 1020 gives 0x10^0x67=0x77,
                // then 0x20^0x77^0x01=0x56.
                b3 = (byte) ((bArr[i3] ^ b3) ^ b);
                bArr[i3] = b3;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Hex string decoded with a chained XOR (first byte ^ 1, then ^ 77)
    public static String decryptHexXorUtf8(String str) {
        try {
            String str2 = "0123456789abcdef";
            byte[] bArr = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i = 0; i < bArr.length; i++) {
                int i2 = i * 2;
                bArr[i] = (byte) ((str2.indexOf(charArray[i2]) << 4) | str2.indexOf(charArray[i2 + 1]));
            }
            byte b = 77;
            byte b2 = (byte) (bArr[0] ^ 1);
            bArr[0] = b2;
            byte b3 = b2;
            for (int i3 = 1; i3 < bArr.length; i3++) {
                // This uses the same chaining as decryptHexXorAlt but with different constants, so
                // the two helpers give different text for the same input.
                b3 = (byte) ((bArr[i3] ^ b3) ^ b);
                bArr[i3] = b3;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private final void ignoreError(Exception exc) {
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 0:
                // Type 0 failures only close the shared loading dialog; other types ignore the
                // error and leave the screen as it was.
                CacheCleaner.loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                try {
                    WebView webView = appDetailsActivity.binding.webview;
                    // substringBetween takes the text between two markers; the two extracted
                    // pieces are joined into the URL the web view loads.
                    String strBetween = CacheCleaner.substringBetween(str, decryptHexXorUtf8("775a5e1f1b504c5f59450950504a"), decryptHexXorUtf8("2651"));
                    webView.loadUrl(strBetween + CacheCleaner.substringBetween(str, decryptHexXorUtf8("775a5e1f055c534d43400950504a"), decryptHexXorUtf8("2651")));
                } catch (Exception e) {
                    // If extraction or loading throws, the intent's string extra is opened in an
                    // outside app instead. String.valueOf turns a missing extra into the text null
                    // rather than a null argument.
                    e.printStackTrace();
                    Uri uri = Uri.parse(String.valueOf(appDetailsActivity.getIntent().getStringExtra(decryptHexXorUtf8("744a53"))));
                    Intent intent = new Intent();
                    intent.setAction(decryptHexXorUtf8("6042475b504b40070a4a575c465717024f5a504b4c0d3552415f"));
                    intent.setData(uri);
                    appDetailsActivity.startActivity(intent);
                }
                break;
            default:
                String str2 = (String) obj;
                // A marker in the response means a cookie is needed. The cookie is extracted and
                // stored on the activity, then the URL from getLanzouUrl is requested again with
                // that cookie and the WebView default user agent.
                if (str2.contains(decryptHexXorAlt("061214570d1b"))) {
                    AppDetailsActivity.setCookie(appDetailsActivity, AppDetailsActivity.decodeCookie(appDetailsActivity, str2));
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url = AppDetailsActivity.getLanzouUrl(appDetailsActivity);
                    httpRequest.addHeader(decryptHexXorAlt("040d0105030d"), AppDetailsActivity.getCookie(appDetailsActivity));
                    httpRequest.addHeader(decryptHexXorAlt("322717165e6d27030a1b"), WebSettings.getDefaultUserAgent(appDetailsActivity.context));
                    // The resend completes asynchronously, and the break skips the page rendering
                    // below for this response.
                    httpRequest.send().enqueue(new ResultCallback(1, this));
                    break;
                } else {
                    // Without the marker, the response is treated as the page itself: it is stored
                    // on the activity and the next layout change is animated.
                    AppDetailsActivity.setHtml(appDetailsActivity, str2);
                    TransitionManager.beginDelayedTransition(appDetailsActivity.binding.getRoot(), new AutoTransition());
                    try {
                        if (str2.contains(decryptHexXorAlt("5b590c1e57420e0c13014f1e421001150017501d"))) {
                            String strBetween2 = CacheCleaner.substringBetween(str2, decryptHexXorAlt("5b590c1e57420e0c13014f1e421001150017501d"), decryptHexXorAlt("5b590c1e57420e0c13014f1e421001130c1a571d"));
                            // The info block is cut between a start and an end marker. Its prefix
                            // from ClipboardUtils.getPrefix is removed, the rest is trimmed and
                            // cut again, and the result is rendered as compact HTML.
                            appDetailsActivity.binding.info.setText(HtmlCompat.fromHtml(CacheCleaner.substringBetween(strBetween2.replace(ClipboardUtils.getPrefix(strBetween2), "").trim(), decryptHexXorAlt("1b"), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                            // When the prefix contains a token, the icon URL is the prefix text up
                            // to a marker. Otherwise the icon is read from the
                            // FirstActivity.lanzou entry at the intent's int extra, which defaults
                            // to 0.
                            if (ClipboardUtils.getPrefix(strBetween2).contains(decryptHexXorAlt("0f1d0105"))) {
                                RequestManager requestManagerWith = Glide.with(appDetailsActivity);
                                // Each icon load center-crops, rounds the corners with a 13-pixel
                                // radius and asks Glide for immediate priority.
                                requestManagerWith.load(CacheCleaner.substringBetween(ClipboardUtils.getPrefix(strBetween2), "", decryptHexXorAlt("5b"))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(appDetailsActivity.binding.infoImage);
                            } else {
                                RequestManager requestManagerWith2 = Glide.with(appDetailsActivity);
                                Object objE = FirstActivity.lanzou.get(appDetailsActivity.getIntent().getIntExtra(decryptHexXorAlt("171e1d1b1c1c0700"), 0)).get(decryptHexXorAlt("835e316d5d37697f24"));
                                requestManagerWith2.as(Drawable.class).load(objE).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(appDetailsActivity.binding.infoImage);
                            }
                            break;
                        } else {
                            // A page without the info block still gets the fallback icon from
                            // FirstActivity.lanzou.
                            RequestManager requestManagerWith3 = Glide.with(appDetailsActivity);
                            Object objE2 = FirstActivity.lanzou.get(appDetailsActivity.getIntent().getIntExtra(decryptHexXorAlt("171e1d1b1c1c0700"), 0)).get(decryptHexXorAlt("835e316d5d37697f24"));
                            requestManagerWith3.as(Drawable.class).load(objE2).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(appDetailsActivity.binding.infoImage);
                            break;
                        }
                    } catch (Exception e2) {
                        // A missing marker or a bad index is only logged, leaving whatever was
                        // already set.
                        e2.printStackTrace();
                    }
                }
                break;
        }
    }
}
