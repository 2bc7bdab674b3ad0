/*
 * Handles the result of a request that yields a String for ShortVideoActivity, with type choosing
 * one of two string decoders and worker codes. On success it closes the shared loading dialog. It
 * then either splits the result on a decoded marker and starts one ServiceHub thread per segment,
 * or hides the activity's linear panel and shows a toast. On failure it only closes the dialog.
 * The static decoders turn hex text into strings through a chained XOR.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.ConfigLoader;

public final class DownloadCallback extends ConfigLoader {
    /**
     * Selects the branch in both callbacks: 0 uses decodeHexA and ServiceHub code 7, and any other
     * value uses decodeHexB and code 8.
     */
    public final int type;
    /**
     * LinkActionListener and OptionClickListener read this field to reach the activity's context
     * and binding.
     */
    public final ShortVideoActivity activity;

    public DownloadCallback(ShortVideoActivity shortVideoActivity, int type) {
        super(1);
        this.type = type;
        this.activity = shortVideoActivity;
    }

    @Override // com.app.utils.ConfigLoader
    public final void onFailure(Exception e) {
        // Both branches close the loading dialog so the user is not left waiting, and the
        // exception itself is dropped.
        switch (type) {
            case 0:
                ViewHelper.CacheCleaner.loadingDialog.dismiss();
                return;
            default:
                ViewHelper.CacheCleaner.loadingDialog.dismiss();
                return;
        }
    }

    @Override // com.app.utils.ConfigLoader
    public final void onSuccess(Object o) {
        switch (type) {
            case 0:
                // The result must be a String; any other type throws ClassCastException here,
                // before the try block can catch it.
                String str2 = (String) o;
                ShortVideoActivity shortVideoActivity = activity;
                // The dialog is closed before parsing, so it goes away whichever path follows.
                ViewHelper.CacheCleaner.loadingDialog.dismiss();
                try {
                    if (str2.contains(decodeHexA("4a74686c"))) {
                        // Each segment gets its own ServiceHub thread, so segments run
                        // concurrently with no order among them; Java's split drops trailing empty
                        // segments.
                        for (String str3 : ViewHelper.CacheCleaner.substringBetween(str2, decodeHexA("4a74686c"), "").split(decodeHexA("4a74686c"))) {
                            new Thread(new ServiceHub(7, this, str3)).start();
                        }
                        // Returning here leaves the panel visible once at least one marker was
                        // found.
                        return;
                    }
                    // beginDelayedTransition must be called before the visibility change, or the
                    // hide is not animated. View.INVISIBLE keeps the layout space.
                    TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
                    shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity.context, decodeHexA("ca276c2d10661d297d313479"), Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
                    shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity.context, decodeHexA("ca276c2d10661d297d313479"), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Mirrors case 0 with the second decoder and worker code 8.
                String str4 = (String) o;
                ShortVideoActivity shortVideoActivity2 = activity;
                ViewHelper.CacheCleaner.loadingDialog.dismiss();
                try {
                    if (str4.contains(decodeHexB("796c7074"))) {
                        for (String str5 : ViewHelper.CacheCleaner.substringBetween(str4, decodeHexB("796c7074"), "").split(decodeHexB("796c7074"))) {
                            new Thread(new ServiceHub(8, this, str5)).start();
                        }
                        return;
                    }
                    TransitionManager.beginDelayedTransition(shortVideoActivity2.binding.getRoot(), new AutoTransition());
                    shortVideoActivity2.binding.linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity2.context, decodeHexB("f93f7435087e053165292c61"), Toast.LENGTH_SHORT).show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    TransitionManager.beginDelayedTransition(shortVideoActivity2.binding.getRoot(), new AutoTransition());
                    shortVideoActivity2.binding.linear.setVisibility(View.INVISIBLE);
                    Toast.makeText(shortVideoActivity2.context, decodeHexB("f93f7435087e053165292c61"), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Each pair of lowercase hex digits becomes one byte, and a trailing odd digit is ignored
     * because length is half the string length. The first byte is XORed with seed, and each later
     * byte with key and the previous byte after that byte was already decoded, so the chain must
     * run left to right. The bytes are then read as UTF-8.
     */
    public static String decodeHexA(String data) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                decoded[i] = (byte) (("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte key = 0x68;
            byte seed = 0x22;
            decoded[0] = (byte) (decoded[0] ^ seed);
            for (int i = 1; i < length; i++) {
                decoded[i] = (byte) (decoded[i] ^ decoded[i - 1] ^ key);
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same chained scheme as decodeHexA but its own key and seed, so text encoded for one
     * decoder does not decode with the other.
     */
    public static String decodeHexB(String data) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                decoded[i] = (byte) (("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte key = 0x70;
            byte seed = 0x11;
            decoded[0] = (byte) (decoded[0] ^ seed);
            for (int i = 1; i < length; i++) {
                decoded[i] = (byte) (decoded[i] ^ decoded[i - 1] ^ key);
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
