/*
 * Handles the outcome of asynchronous requests in three modes, chosen by whichever constructor
 * built the instance. Kind 0 turns a JSON reply into a choice dialog. Kind 1 cuts values out of a
 * page and sends a follow-up request. Kind 2 starts a file download from a reply. The four final
 * fields are reused by each mode, so holder, payload and view hold different types depending on
 * kind, and onSuccess and onFailure cast them to match. Most literal strings pass through one of
 * three hex-and-XOR decoders, which differ only in their two key bytes.
 */
package com.app.qqkd6.utils;

import android.content.Context;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.main.R;
import com.app.movie.activity.ActionClickListener;
import com.app.utils.*;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import ViewHelper.CacheCleaner;
import http.HttpRequest;
import storage.StoragePaths;
import com.google.android.material.snackbar.Snackbar;

/**
 * Every constructor passes 1 to the ConfigLoader constructor, and onSuccess and onFailure override
 * its callbacks.
 */
public final class Session extends com.app.utils.ConfigLoader {
    /**
     * Picks the branch in onSuccess and onFailure and is fixed by the constructor used: 0, 1 or 2.
     * Kind 2 is handled by the default branches.
     */
    public final int kind;
    /**
     * Holds a Context for kinds 0 and 2 and a RequestCallback for kind 1.
     */
    public final Object holder;
    /**
     * Holds the URL for kind 0, the string that the kind 1 branch cuts a URL segment from, and the
     * list of entries for kind 2.
     */
    public final Serializable payload;
    /**
     * Holds a CoordinatorLayout for kinds 0 and 2 and a ServiceHub for kind 1.
     */
    public final Object view;

    /**
     * Builds a kind 0 instance; the URL and layout are later handed on to the dialog's confirm
     * listener.
     */
    public Session(Context context, String url, CoordinatorLayout layout) {
        super(1);
        this.kind = 0;
        this.holder = context;
        this.payload = url;
        this.view = layout;
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeA(String hex) {
        try {
            // Two hex digits make one byte, and with an odd length the last digit is dropped, so
            // "abc" gives one byte.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int offset = i * 2;
                // Only lowercase digits are found. Any other character makes indexOf return -1,
                // which corrupts the byte instead of throwing. For "0a" the high part is 0 << 4 =
                // 0 and the low part is 10, giving 0x0a.
                int hi = "0123456789abcdef".indexOf(chars[offset]) << 4;
                out[i] = (byte) (hi | "0123456789abcdef".indexOf(chars[offset + 1]));
            }
            byte key = (byte) 0x53;
            byte xorValue = (byte) 0x60;
            // The first byte is unmasked with a fixed value alone. Every later byte is XORed with
            // the key and the already decoded byte before it, so each result depends on all
            // earlier ones and the bytes must be processed in order.
            out[0] = (byte) (out[0] ^ xorValue);
            for (int i = 1; i < len; i++) {
                out[i] = (byte) (out[i] ^ out[i - 1] ^ key);
            }
            // An empty input fails at out[0] with an index error, and the catch returns an empty
            // string.
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeB(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int offset = i * 2;
                int hi = "0123456789abcdef".indexOf(chars[offset]) << 4;
                out[i] = (byte) (hi | "0123456789abcdef".indexOf(chars[offset + 1]));
            }
            // Uses the same scheme as decodeA with different key bytes, so the same hex input
            // yields different bytes here.
            byte key = (byte) 0x44;
            byte xorValue = (byte) 0x4a;
            out[0] = (byte) (out[0] ^ xorValue);
            for (int i = 1; i < len; i++) {
                out[i] = (byte) (out[i] ^ out[i - 1] ^ key);
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeC(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int offset = i * 2;
                int hi = "0123456789abcdef".indexOf(chars[offset]) << 4;
                out[i] = (byte) (hi | "0123456789abcdef".indexOf(chars[offset + 1]));
            }
            // Uses the same scheme again, with its own pair of key bytes.
            byte key = (byte) 0x44;
            byte xorValue = (byte) 0x0a;
            out[0] = (byte) (out[0] ^ xorValue);
            for (int i = 1; i < len; i++) {
                out[i] = (byte) (out[i] ^ out[i - 1] ^ key);
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Kinds 0 and 2 only close the shared loading dialog. Kind 1 instead tells its callback to
     * advance, just as it does when scraping throws in onSuccess.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                CacheCleaner.loadingDialog.dismiss();
                break;
            }
            case 1: {
                ((RequestCallback) holder).advance();
                break;
            }
            default: {
                CacheCleaner.loadingDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                String responseData = (String) result;
                // The loading dialog is closed before parsing, so it goes away even when parsing
                // fails.
                CacheCleaner.loadingDialog.dismiss();
                ArrayList<HashMap<String, Object>> servers;
                try {
                    HashMap<String, Object> responseMap = GsonFactory.getSingletonGson().fromJson(responseData, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // The value is serialized back to JSON and parsed again to get it as a typed
                    // list of maps.
                    servers = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap.get(decodeA("134f525a47"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // Only the first server entry is inspected. An empty list, a missing key or an
                    // empty body throws, and the first catch below takes it.
                    String describe = String.valueOf(servers.get(0).get(decodeA("2d57545b5a")));
                    ArrayList<String> serverList = new ArrayList<>();
                    ArrayList<String> serversIds = new ArrayList<>();
                    // Each marker found in the description adds a label and an id together, so
                    // position i in serverLabels matches position i in serversIds. If no marker is
                    // found, the dialog shows with no items.
                    boolean hasFirstOption = describe.contains(decodeA("02584e554046420c5b515353"));
                    Context context = (Context) holder;
                    if (hasFirstOption) {
                        // The label wraps the text found between this marker and the next
                        // delimiter in a fixed prefix and suffix.
                        serverList.add(decodeA("862264153841e4") + CacheCleaner.substringBetween(describe, decodeA("02584e554046420c5b5153534f195a4e4c5f461d0f595e511c0c49404c0c"), decodeA("02")) + decodeA("0218"));
                        serversIds.add(decodeA("52515353085e595e51"));
                    }
                    if (describe.contains(decodeA("02584e554046420c5a5251"))) {
                        serverList.add(decodeA("8911602e2541fa") + CacheCleaner.substringBetween(describe, decodeA("02584e554046420c5a52514f195a4e4c5f461d044e104c0c49404c0c"), decodeA("02")) + decodeA("0218"));
                        serversIds.add(decodeA("53525108554e10"));
                    }
                    if (describe.contains(decodeA("02584e554046420c585059"))) {
                        serverList.add(decodeA("861574313152fd") + CacheCleaner.substringBetween(describe, decodeA("02584e554046420c58505947195a4e4c5f461d044e104c0c49404c0c"), decodeA("02")) + decodeA("0218"));
                        serversIds.add(decodeA("51505900595351"));
                    }
                    if (describe.contains(decodeA("02584e554046420c5d5f"))) {
                        serverList.add(decodeA("860067352143fe") + CacheCleaner.substringBetween(describe, decodeA("02584e554046420c5d5f47195a4e4c5f461d0853511c0c49404c0c"), decodeA("02")) + decodeA("0218"));
                        serversIds.add(decodeA("545f00595351"));
                    }
                    String[] serverLabels = serverList.toArray(new String[0]);
                    // The first item is preselected and no item listener is set.
                    // ServerSelectListener receives the ids, URL, full list and layout to act on
                    // confirm, while the negative button only closes the dialog.
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(decodeA("840f60300653"), new ServerSelectListener(this, (Context) holder, serversIds, (String) payload, servers, (CoordinatorLayout) view)).setNegativeButton(decodeA("85394a23036d"), null).setSingleChoiceItems(serverLabels, 0, null).create();
                    alertDialog.setTitle(decodeA("89257f080f4f123a5a3c3e71"));
                    alertDialog.show();
                    WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                    // Integer math divides before multiplying, so the width becomes about nine
                    // tenths of the screen: 1085 pixels gives 1085 / 10 * 9 = 108 * 9 = 972.
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    alertDialog.getWindow().setAttributes(layoutParams);
                } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                String page = (String) result;
                ServiceHub serviceHub = (ServiceHub) view;
                try {
                    Context ctx = serviceHub.context;
                    // Most values below are cut from this section rather than from the whole page;
                    // kk, ktk and mk are the exceptions.
                    String section = CacheCleaner.substringBetween(page, decodeB("2c575f49535942450a024b414d094516"), decodeB("a3374e3c3b5c"));
                    String ep = CacheCleaner.substringBetween(section, decodeB("6d0f501b59"), decodeB("66"));
                    String id = CacheCleaner.substringBetween(section, decodeB("6d054b490759"), decodeB("66"));
                    String ki = CacheCleaner.substringBetween(section, decodeB("6d165849075959"), decodeB("6d4f"));
                    // This is a two-step lookup. A name is read from the section, then the whole
                    // page is searched for that name followed by a fixed suffix, and the text
                    // after it is taken.
                    String kk = CacheCleaner.substringBetween(page, CacheCleaner.substringBetween(section, decodeB("6d13530459"), decodeB("66")) + decodeB("6a59"), decodeB("71"));
                    String katk = CacheCleaner.substringBetween(section, decodeB("6d115351135959"), decodeB("6d4f"));
                    // ktk and mk use the same two-step lookup as kk, with a different suffix and
                    // end marker.
                    String ktk = CacheCleaner.substringBetween(page, CacheCleaner.substringBetween(section, decodeB("6d171759"), decodeB("66")) + decodeB("6a595943"), decodeB("6d"));
                    String mk = CacheCleaner.substringBetween(page, CacheCleaner.substringBetween(section, decodeB("6d080859"), decodeB("66")) + decodeB("6a595943"), decodeB("6d"));
                    String mtk = CacheCleaner.substringBetween(section, decodeB("6d16411359"), decodeB("66"));
                    // One URL part comes from payload, the string given at construction, and ek
                    // comes from the page. The two are joined between fixed pieces to form apiUrl.
                    String eas = CacheCleaner.substringBetween((String) payload, decodeB("22584440"), decodeB("6409484606"));
                    String ek = CacheCleaner.substringBetween(section, decodeB("3f435a085e5e43"), decodeB("6d"));
                    String apiUrl = decodeB("22584440") + eas + decodeB("64094846") + ek;
                    HttpRequest params = new HttpRequest();
                    params.url = apiUrl;
                    // The request sends the device's default WebView user agent as a header.
                    params.header(decodeB("1f6252531b2862464f5e"), WebSettings.getDefaultUserAgent(ctx));
                    // Each scraped value goes into the request as a parameter under a fixed key.
                    params.put(decodeB("2650"), ep);
                    params.put(decodeB("2c4b49"), id);
                    params.put(decodeB("3f5849"), ki);
                    params.put(decodeB("3a53"), kk);
                    params.put(decodeB("385351"), katk);
                    params.put(decodeB("3e"), ktk);
                    params.put(decodeB("21"), mk);
                    params.put(decodeB("3f41"), mtk);
                    // The request runs with a CallbackTask built from code 0 and this instance.
                    // Any exception while scraping or building falls to the catch, which advances
                    // the callback.
                    params.build().execute(new CallbackTask(0, this));
                } catch (Exception e) {
                    ((RequestCallback) holder).advance();
                }
                break;
            }
            default: {
                String responseText = (String) result;
                CacheCleaner.loadingDialog.dismiss();
                // Only the first entry of the list given at construction supplies the name parts.
                ArrayList<HashMap<String, Object>> serverList = (ArrayList<HashMap<String, Object>>) payload;
                String firstPart = String.valueOf(serverList.get(0).get(decodeC("644b484c")));
                String joiner = decodeC("2a4949");
                String secondPart = String.valueOf(serverList.get(0).get(decodeC("6b5742595e43")));
                String separator = decodeC("24");
                String startMarker = decodeC("2813435a0a5c5c");
                String endMarker = decodeC("28");
                Context context = (Context) holder;
                // The name joins the entry's two fields with fixed separators. It then appends the
                // part after a fixed delimiter of the name that URLUtil.guessFileName infers from
                // the link cut out of the reply.
                String rawName = firstPart + joiner + secondPart + separator + CacheCleaner.substringBetween(URLUtil.guessFileName(CacheCleaner.substringBetween(responseText, startMarker, endMarker), null, null), decodeC("24"), "");
                // The name is sanitized before it becomes the last segment of the file path.
                String fileName = FileNameSanitizer.sanitize(rawName);
                try {
                    // The same link is cut from the reply again as the download source. Permission
                    // and path-occupied checks are skipped, and the target path is built from the
                    // storage root, the app name and the sanitized file name.
                    Aria.download(context).load(CacheCleaner.substringBetween(responseText, decodeC("2813435a0a5c5c"), decodeC("28"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decodeC("e332681e0f77")).setFilePath(StoragePaths.getRootDir() + decodeC("25") + context.getString(R.string.app_name) + decodeC("258232681e0f77fa") + fileName).create();
                    Snackbar snackbar = Snackbar.make((CoordinatorLayout) view, decodeC("ef16411015481a2b6e01297c1018772711441c295b3b0d4d"), Snackbar.LENGTH_LONG);
                    // The snackbar action is wired to an ActionClickListener built with code 21
                    // and the context.
                    snackbar.setAction(decodeC("ef28402c1f7a"), new ActionClickListener(21, context));
                    snackbar.show();
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Builds a kind 1 instance. ec is kept as payload and later supplies part of the request URL.
     */
    public Session(ServiceHub serviceHub, RequestCallback callback, String ec) {
        super(1);
        this.kind = 1;
        this.view = serviceHub;
        this.holder = callback;
        this.payload = ec;
    }

    /**
     * Builds a kind 2 instance, whose first list entry supplies the download's file name parts.
     */
    public Session(ArrayList<HashMap<String, Object>> hashMapList, Context context, CoordinatorLayout coordinatorLayout) {
        super(1);
        this.kind = 2;
        this.payload = hashMapList;
        this.holder = context;
        this.view = coordinatorLayout;
    }
}
