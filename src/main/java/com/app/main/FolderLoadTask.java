/*
 * Handles the loaded page of a shared folder and sends a follow-up request for its file list. In
 * mode 0, onSuccess cuts values out of the page text and stores them on the activity through its
 * static setters. It may then show a content card, collects folder entries into the activity's
 * lists, and posts those values as parameters with ClickListener as the callback. Any other mode
 * skips the parsing and reposts the values already stored on the activity through
 * FolderRefreshCallback, so it depends on an earlier mode-0 pass. Literal strings are turned into
 * text at run time by two decoders that differ only in their two constants.
 */
package com.app.main;

import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.ConfigLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class FolderLoadTask extends ConfigLoader {
    /**
     * 0 selects the full parse-and-request path; every other value takes the default branch of
     * onSuccess.
     */
    public final int mode;
    public final LanzouFolderActivity activity;

    public FolderLoadTask(LanzouFolderActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                // The result is treated as the page text.
                String sourceCode = (String) result;
                try {
                    // jsonBody is the slice of the page between two markers; most later lookups
                    // search only inside it, while page, token and key also search the full
                    // source.
                    String jsonBody = ViewHelper.CacheCleaner.substringBetween(sourceCode, decodeHexXor68("12575f49535942450a024b414d094516"), decodeHexXor68("9d374e3c3b5c"));
                    LanzouFolderActivity.setType(activity, ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("530f501b59"), decodeHexXor68("58")));
                    LanzouFolderActivity.setFolderId(activity, ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("53054b490759"), decodeHexXor68("58")));
                    LanzouFolderActivity.setUserId(activity, ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("53165849075959"), decodeHexXor68("534f")));
                    // Two-stage lookup: the field taken from jsonBody is a name, and that name
                    // plus a suffix marks where the actual value appears in the full page text;
                    // token and key below use the same scheme with a different suffix.
                    LanzouFolderActivity.setPage(activity, ViewHelper.CacheCleaner.substringBetween(sourceCode,
                            ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("5313530459"), decodeHexXor68("58")) + decodeHexXor68("5459"), decodeHexXor68("4f")));
                    LanzouFolderActivity.setResponse(activity, ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("53115351135959"), decodeHexXor68("534f")));
                    LanzouFolderActivity.setToken(activity, ViewHelper.CacheCleaner.substringBetween(sourceCode,
                            ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("53171759"), decodeHexXor68("58")) + decodeHexXor68("54595943"), decodeHexXor68("53")));
                    LanzouFolderActivity.setKey(activity, ViewHelper.CacheCleaner.substringBetween(sourceCode,
                            ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("53080859"), decodeHexXor68("58")) + decodeHexXor68("54595943"), decodeHexXor68("53")));
                    LanzouFolderActivity.setUploaderId(activity, ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("5316411359"), decodeHexXor68("58")));
                    // When the page carries this marker, the text between it and a closing marker
                    // is shown in the content card, animated with a 400 ms AutoTransition;
                    // otherwise the card is hidden.
                    if (sourceCode.contains(decodeHexXor68(
                            "481c495b12074b4956440a5b134252531b1b574149420958461c495b12074b4956440a5b134252531b1b574149420659565846570f495b0c"))) {
                        TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition().setDuration(400L));
                        activity.binding.contentCard.setVisibility(View.VISIBLE);
                        activity.binding.content.setText(ViewHelper.CacheCleaner.substringBetween(sourceCode, decodeHexXor68(
                                "481c495b12074b4956440a5b134252531b1b574149420958461c495b12074b4956440a5b134252531b1b574149420659565846570f495b0c"), decodeHexXor68("48570f495b0c")));
                    } else {
                        activity.binding.contentCard.setVisibility(View.GONE);
                    }
                    // Separate try: a failure while reading folder entries only drops the entries,
                    // and the request below is still sent.
                    try {
                        if (sourceCode.contains(decodeHexXor68("481c495b12074b4956440a5b0b4b5e1c094b5e5a4d474c45531458"))) {
                            // The section starting at the marker is split on that same marker,
                            // giving one piece per occurrence.
                            String[] matchItem = ViewHelper.CacheCleaner.substringBetween(sourceCode,
                                    decodeHexXor68("481c495b12074b4956440a5b0b4b5e1c094b5e5a4d474c45531458"), "").split(decodeHexXor68("481c495b12074b4956440a5b0b4b5e1c094b5e5a4d474c45531458"));
                            if (matchItem.length != 0) {
                                for (String item : matchItem) {
                                    // Each entry becomes a map with four keys: three values cut
                                    // from the piece between fixed markers, and a fourth that is
                                    // the same constant for every entry.
                                    Map<String, String> map = new HashMap<>();
                                    map.put(decodeHexXor68("1d4e48"), ViewHelper.CacheCleaner.substringBetween(item, decodeHexXor68("1647464c4851595e5f4e1a0b435a00"), decodeHexXor68("5d")));
                                    map.put(decodeHexXor68("1a4b484c7e7a4944"), ViewHelper.CacheCleaner.substringBetween(item, decodeHexXor68("481c495b12074b4956440a5b004b414d4f4b484c0358"), decodeHexXor68("481c495b")));
                                    map.put(decodeHexXor68("1d49"), ViewHelper.CacheCleaner.substringBetween(item, decodeHexXor68("4819050c5e53471f5b"), decodeHexXor68("56")));
                                    map.put(decodeHexXor68("0059404c"), decodeHexXor68("93217f182678193d7e063f53293455271b4917055915034d042142"));
                                    // Entries go into the activity's folder list first; after the
                                    // loop that whole list is appended to the map list.
                                    LanzouFolderActivity.getFolder(activity).add(map);
                                }
                                LanzouFolderActivity.getMapList(activity).addAll(LanzouFolderActivity.getFolder(activity));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final http.HttpRequest headers = new http.HttpRequest();
                    // The folder address comes from the launching intent; if the extra is absent,
                    // requireNonNull throws, the outer catch logs it and no request is sent.
                    String folderUrl = activity.getIntent().getStringExtra(decodeHexXor68("01435a"));
                    Objects.requireNonNull(folderUrl);
                    // The URL joins a fixed prefix, the part cut from the folder address, a fixed
                    // path piece and a path taken from jsonBody.
                    headers.url = decodeHexXor68("1c584440") +
                            ViewHelper.CacheCleaner.substringBetween(folderUrl, decodeHexXor68("1c584440"), decodeHexXor68("5a09484606")) +
                            decodeHexXor68("5a094846") + ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor68("01435a085e5e43"), decodeHexXor68("53"));
                    // The device's default WebView user agent is sent as a header.
                    headers.setHeader(decodeHexXor68("216252531b2862464f5e"), WebSettings.getDefaultUserAgent(activity.context));
                    // All eight parameters are read back through the activity getters, so they
                    // carry what the setters above stored.
                    headers.addParam(decodeHexXor68("1850"), LanzouFolderActivity.getType(activity));
                    headers.addParam(decodeHexXor68("124b49"), LanzouFolderActivity.getFolderId(activity));
                    headers.addParam(decodeHexXor68("015849"), LanzouFolderActivity.getUserId(activity));
                    headers.addParam(decodeHexXor68("0453"), LanzouFolderActivity.getPage(activity));
                    headers.addParam(decodeHexXor68("065351"), LanzouFolderActivity.getResponse(activity));
                    headers.addParam(decodeHexXor68("00"), LanzouFolderActivity.getToken(activity));
                    headers.addParam(decodeHexXor68("1f"), LanzouFolderActivity.getKey(activity));
                    headers.addParam(decodeHexXor68("0141"), LanzouFolderActivity.getUploaderId(activity));
                    // The request is queued; its result goes to ClickListener, which is given this
                    // task.
                    headers.build().enqueue(new ClickListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                String sourceCode = (String) result;
                try {
                    // Only jsonBody is re-read here, for the URL; the parameter values are those
                    // an earlier mode-0 pass stored on the activity.
                    final String jsonBody = ViewHelper.CacheCleaner.substringBetween(sourceCode, decodeHexXor121("1f1810061c160d0a454d040e02460a59"), decodeHexXor121("907801737413"));
                    final http.HttpRequest headers = new http.HttpRequest();
                    String folderUrl = activity.getIntent().getStringExtra(decodeHexXor121("0c0c15"));
                    Objects.requireNonNull(folderUrl);
                    headers.url = decodeHexXor121("11170b0f") +
                            ViewHelper.CacheCleaner.substringBetween(folderUrl, decodeHexXor121("11170b0f"), decodeHexXor121("5746070949")) +
                            decodeHexXor121("57460709") + ViewHelper.CacheCleaner.substringBetween(jsonBody, decodeHexXor121("0c0c154711110c"), decodeHexXor121("5e"));
                    headers.setHeader(decodeHexXor121("2c2d1d1c54672d090011"), WebSettings.getDefaultUserAgent(activity.context));
                    headers.addParam(decodeHexXor121("151f"), LanzouFolderActivity.getType(activity));
                    headers.addParam(decodeHexXor121("1f0406"), LanzouFolderActivity.getFolderId(activity));
                    headers.addParam(decodeHexXor121("0c1706"), LanzouFolderActivity.getUserId(activity));
                    headers.addParam(decodeHexXor121("091c"), LanzouFolderActivity.getPage(activity));
                    headers.addParam(decodeHexXor121("0b1c1e"), LanzouFolderActivity.getResponse(activity));
                    headers.addParam(decodeHexXor121("0d"), LanzouFolderActivity.getToken(activity));
                    headers.addParam(decodeHexXor121("12"), LanzouFolderActivity.getKey(activity));
                    headers.addParam(decodeHexXor121("0c0e"), LanzouFolderActivity.getUploaderId(activity));
                    // Same request as in mode 0, but answered through FolderRefreshCallback.
                    headers.build().enqueue(new FolderRefreshCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Failures are ignored in every mode: both cases only break, and nothing is logged or shown.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    private void swallowError(Exception e) {}

    private void swallowRefreshError(Exception e) {}

    /**
     * Turns a lowercase hex string into bytes, then undoes a chained XOR: the first byte is XORed
     * with 116, each later byte with the previous decoded byte and 68, and the bytes are read as
     * UTF-8. Because each byte depends on the one before, one wrong digit changes everything after
     * it.
     */
    public static String decodeHexXor68(String hexString) {
        try {
            // An odd trailing hex digit is dropped by the integer division.
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            final byte[] result = new byte[len];

            for (int i = 0; i < len; i++) {
                // Characters outside 0-9 and a-f, uppercase included, raise no error; indexOf
                // returns -1 and the OR yields a byte with its high bits set.
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                result[i] = (byte) (high | low);
            }

            // XOR 解密逻辑
            // Key: 68, initial: 0x74 (116)
            byte key = 68;
            // Example: input "75" gives 0x75 ^ 0x74 = 0x01. An empty input leaves result empty, so
            // this index throws and the catch returns an empty string.
            byte prev = (byte) (result[0] ^ 116);
            result[0] = prev;

            for (int i = 1; i < len; i++) {
                // 密文与上一个解密值及 key 异或
                prev = (byte) (prev ^ result[i] ^ key);
                result[i] = prev;
            }

            // Byte sequences that are not valid UTF-8 are replaced, not rejected, by this String
            // constructor.
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme as decodeHexXor68 with 121 as the first-byte constant and 11 as the chaining
     * key; a string made for one decoder gives different text in the other.
     */
    public static String decodeHexXor121(String hexString) {
        try {
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            final byte[] result = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                result[i] = (byte) (high | low);
            }

            // XOR 解密逻辑
            // Key: 11, initial: 0x79 (121)
            byte key = 11;
            // Example: input "78" gives 0x78 ^ 0x79 = 0x01.
            byte prev = (byte) (result[0] ^ 121);
            result[0] = prev;

            for (int i = 1; i < len; i++) {
                // 密文与上一个解密值及 key 异或
                prev = (byte) (prev ^ result[i] ^ key);
                result[i] = prev;
            }

            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
