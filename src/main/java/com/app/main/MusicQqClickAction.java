/*
 * Acts on the text reply of an HTTP request in one of two ways, chosen by mode. Mode 0 parses a
 * nested JSON object and passes five of its fields to the activity's play method. Any other mode
 * reads a URL and two name fields, queues a file download with Aria, then shows a snackbar with an
 * action. Both paths close the static loading dialog first, and onFailure only closes it, so that
 * dialog is expected to exist before the request runs.
 */
package com.app.main;

import com.app.movie.activity.ActionClickListener;
import com.app.utils.ConfigLoader;
import com.app.utils.FileNameSanitizer;
import com.arialyy.aria.core.Aria;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

import com.google.android.material.snackbar.Snackbar;
import storage.StoragePaths;
import ViewHelper.CacheCleaner;

public final class MusicQqClickAction extends ConfigLoader {
    /**
     * Page callback whose activity supplies the context, view binding, string resources and play
     * method.
     */
    public final MusicQqPageCallback callback;
    /**
     * Picks the branch in onSuccess and onFailure: 0 for playback, any other value for download.
     */
    public final int mode;

    public MusicQqClickAction(MusicQqPageCallback callback, int mode) {
        super(1);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                String response = (String) obj;
                // Dismissed before the empty check, so the dialog closes even when nothing gets
                // parsed.
                CacheCleaner.loadingDialog.dismiss();
                if (response == null || response.isEmpty()) {
                    return;
                } else {
                    try {
                        // Drop anything after the last marker before parsing
                        String trimmed = response.trim();
                        // When the marker is present, the result keeps text up to and including
                        // the first character of its last occurrence; for example, with the last
                        // occurrence at index 9, the first 10 characters are kept.
                        String json = trimmed.contains(decodeHexString("652f"))
                                ? trimmed.substring(0, trimmed.lastIndexOf(decodeHexString("652f")) + 1) : trimmed;
                        HashMap hashMap = (HashMap) GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The inner value is serialized and parsed again to normalize it into a
                        // HashMap; a missing key gives "null", fromJson returns null, and the next
                        // get throws into the catch below.
                        HashMap hashMap2 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeHexString("7c2c3c3c"))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // String.valueOf turns a missing field into the text "null" instead of
                        // failing, so play can receive that literal.
                        this.callback.activity.play(String.valueOf(hashMap2.get(decodeHexString("6d2e37"))), String.valueOf(hashMap2.get(decodeHexString("683023"))), String.valueOf(hashMap2.get(decodeHexString("76262521"))), String.valueOf(hashMap2.get(decodeHexString("793a2f34332e"))), String.valueOf(hashMap2.get(decodeHexString("743738"))));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            // Every mode other than 0 lands here.
            default:
                String str = (String) obj;
                MusicQqPageCallback qqPageCallback = this.callback;
                CacheCleaner.loadingDialog.dismiss();
                if (str == null || str.isEmpty()) {
                    return;
                } else {
                    try {
                        // Drop anything after the last marker before parsing
                        String trimmedStr = str.trim();
                        // This uses decodeHexStringAlt, whose constants differ from
                        // decodeHexString, so the marker here is encoded with different hex input
                        // from the mode 0 branch.
                        String jsonStr = trimmedStr.contains(decodeHexStringAlt("386f"))
                                ? trimmedStr.substring(0, trimmedStr.lastIndexOf(decodeHexStringAlt("386f")) + 1) : trimmedStr;
                        HashMap hashMap3 = (HashMap) GsonFactory.getSingletonGson().fromJson(jsonStr, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap hashMap4 = (HashMap) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap3.get(decodeHexStringAlt("216c7c7c"))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        final MusicQqActivity musicQqActivity = qqPageCallback.activity;
                        // The download source is a URL field of the inner object, and the target
                        // path joins the storage root, the app name and two fields passed through
                        // FileNameSanitizer; create() registers the task.
                        Aria.download(musicQqActivity.context).load(String.valueOf(hashMap4.get(decodeHexStringAlt("306e77")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decodeHexStringAlt("ac1f4533225a")).setFilePath(StoragePaths.getRootDir() + decodeHexStringAlt("6a") + musicQqActivity.getString(R.string.app_name) + decodeHexStringAlt("6aaf1f4533225ad7") + FileNameSanitizer.sanitize(String.valueOf(hashMap4.get(decodeHexStringAlt("247a6f74736e")))) + decodeHexStringAlt("656464") + FileNameSanitizer.sanitize(String.valueOf(hashMap4.get(decodeHexStringAlt("2b666561")))) + decodeHexStringAlt("6b2a742a")).create();
                        // The snackbar is anchored to the bottom view of the binding, and its
                        // action is an ActionClickListener in mode 14 that holds this callback
                        // object.
                        Snackbar popupBuilder = Snackbar.make(musicQqActivity.binding.getRoot(), decodeHexStringAlt("a03b6c3d38653706432c04513d355a0a3c69310476162060"), Snackbar.LENGTH_LONG);
                        popupBuilder.setAnchorView(musicQqActivity.binding.bottom);
                        popupBuilder.setAction(decodeHexStringAlt("a0056d013257"), new ActionClickListener(14, this));
                        popupBuilder.show();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Both branches behave the same: the exception is ignored, and only the dialog is closed.
        switch (this.mode) {
            case 0:
                CacheCleaner.loadingDialog.dismiss();
                return;
            default:
                CacheCleaner.loadingDialog.dismiss();
                return;
        }
    }

    // Hex-decodes the input and reverses a chained XOR with a fixed key
    public static String decodeHexString(String str) {
        try {
            // Odd-length input drops the last character; empty input makes bytes[0] throw, and the
            // catch returns an empty string.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Each pair of lowercase hex digits forms one byte; for example, "a3" gives (10 <<
                // 4) | 3 = 163, which is stored as -93.
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte key = 41;
            bytes[0] = (byte) (bytes[0] ^ 24);
            for (int i2 = 1; i2 < length; i2++) {
                // Each byte is XORed with the previous byte, which is already decoded, and with
                // the key, so the loop must run left to right.
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Hex-decodes the input and reverses a chained XOR with a fixed key
    public static String decodeHexStringAlt(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte key = 105;
            // This is the same two-step scheme as decodeHexString with its own first-byte mask and
            // key, so input encoded for one method does not decode with the other.
            bytes[0] = (byte) (bytes[0] ^ 69);
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
