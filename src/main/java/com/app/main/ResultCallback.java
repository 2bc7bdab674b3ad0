/*
 * Handles the results of asynchronous loads for three screens, chosen by mode: 0 drives the
 * FirstActivity startup config load, 1 fills an app details page from fetched HTML, and any other
 * value parses a search result page and starts a follow-up request. onSuccess and onFailure branch
 * on mode and cast target to the matching type, so the mode and target given to the constructor
 * must agree or a ClassCastException follows. Text markers and keys are kept as hex strings and
 * turned back into text by the decodeHexXor helpers where they are used. The startup path decrypts
 * a config and stores its sections in static fields of FirstActivity, which the details and search
 * paths later read.
 */
package com.app.main;

import android.graphics.drawable.Drawable;
import android.webkit.WebSettings;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.HttpRequest;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import CommonUtils.ClipboardUtils;
import com.app.utils.ConfigLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance serves one screen; the mode value fixes both which branch runs and what type target
 * is cast to.
 */
public final class ResultCallback extends ConfigLoader {
    /**
     * 0 means target is a FirstActivity, 1 an AppDetailsCallback, and any other value a
     * SearchAppActivity.
     */
    public final int mode;
    /**
     * Held as Object and cast on each use, so a mismatch with mode only shows when a callback
     * fires.
     */
    public final Object target;

    public ResultCallback(int mode, Object target) {
        // The value passed to the ConfigLoader constructor is fixed at 1 whatever the mode.
        super(1);
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreError(Exception ignored) {
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXorA(String encoded) {
        // Errors such as null input or an index out of range are caught below, printed, and turned
        // into an empty result.
        try {
            // An odd-length input drops its last character, since length is floored to whole hex
            // pairs.
            int length = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Each pair of lowercase hex digits becomes one byte: for "a3", 10 shifted left by
                // 4 is 160, OR 3 gives 163, stored as the signed byte -93; uppercase digits are
                // not in the lookup string.
                decoded[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i2]) << 4) | "0123456789abcdef".indexOf(hexChars[i2 + 1]));
            }
            byte xorKey = (byte) 45;
            // For empty input the array has no element 0, so this line throws and the method
            // returns the empty string.
            decoded[0] = (byte) (decoded[0] ^ 'G');
            for (int i3 = 1; i3 < length; i3++) {
                // Each byte is XORed with the already decoded byte before it and the fixed byte,
                // so the loop must run left to right; for input "4700" the first byte becomes 0x47
                // ^ 'G' = 0 and the second 0 ^ 0 ^ 45 = 45.
                decoded[i3] = (byte) ((decoded[i3 - 1] ^ decoded[i3]) ^ xorKey);
            }
            // The decoded bytes are read as UTF-8, so multi-byte characters survive.
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXorB(String encoded) {
        // Same pair-to-byte and chaining scheme as decodeHexXorA, differing only in the two
        // constants below.
        try {
            int length = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                decoded[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i2]) << 4) | "0123456789abcdef".indexOf(hexChars[i2 + 1]));
            }
            byte xorKey = (byte) 58;
            decoded[0] = (byte) (decoded[0] ^ 'M');
            for (int i3 = 1; i3 < length; i3++) {
                decoded[i3] = (byte) ((decoded[i3 - 1] ^ decoded[i3]) ^ xorKey);
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXorC(String encoded) {
        // Same scheme again with its own constants; the search-page branch uses this variant for
        // every marker.
        try {
            int length = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                decoded[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i2]) << 4) | "0123456789abcdef".indexOf(hexChars[i2 + 1]));
            }
            byte xorKey = (byte) 4;
            decoded[0] = (byte) (decoded[0] ^ '|');
            for (int i3 = 1; i3 < length; i3++) {
                decoded[i3] = (byte) ((decoded[i3 - 1] ^ decoded[i3]) ^ xorKey);
            }
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Failure handling per mode mirrors the catch block of loadConfig for mode 0, so both
        // paths share one retry count.
        switch (this.mode) {
            case 0:
                FirstActivity firstActivity = (FirstActivity) this.target;
                // The attempt count lives on the activity, so it survives across callback
                // instances.
                FirstActivity.setTries(firstActivity, FirstActivity.getTries(firstActivity) + 1);
                // Counting from 0, the fourth failure takes the count from 3 to 4 and closes every
                // activity in the task instead of offering another try.
                if (FirstActivity.getTries(firstActivity) >= 4) {
                    FirstActivity.getLoadDialog(firstActivity).dismiss();
                    firstActivity.finishAffinity();
                    return;
                } else {
                    FirstActivity.getLoadDialog(firstActivity).dismiss();
                    // Passes the updated count so the dialog can reflect how many attempts have
                    // been made.
                    FirstActivity.callShowSourceDialog(firstActivity, FirstActivity.getTries(firstActivity));
                    return;
                }
            case 1:
                // The details page ignores load failures and keeps whatever it already shows.
                return;
            default:
                ((SearchAppActivity) this.target).runOnUiThread(new com.app.fragment.FragmentUiTask(0, null, null));
                return;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.mode) {
            case 0:
                // Startup payloads are handed straight to loadConfig, which also handles parse
                // failures itself.
                loadConfig((String) data);
                return;
            case 1:
                String html = (String) data;
                // The raw HTML is stored on the activity before any parsing, so it is kept even if
                // the steps below throw.
                AppDetailsActivity activity = ((AppDetailsCallback) this.target).activity;
                AppDetailsActivity.setHtml(activity, html);
                // Starting the transition before the view changes makes the text and image updates
                // animate as one.
                TransitionManager.beginDelayedTransition(((AppDetailsCallback) this.target).activity.binding.getRoot(), new AutoTransition());
                try {
                    // The info block is parsed only when its start marker is present; otherwise
                    // only the fallback image is shown.
                    if (html.contains(decodeHexXorB("716237256c793537283a7425792b3a2e3b2c6b26"))) {
                        // The text between the start and end markers holds both an image part,
                        // found by getPrefix, and the info text.
                        String between = ViewHelper.CacheCleaner.substringBetween(html, decodeHexXorB("716237256c793537283a7425792b3a2e3b2c6b26"), decodeHexXorB("716237256c793537283a2837216c26"));
                        ((AppDetailsCallback) this.target).activity.binding.info.setText(HtmlCompat.fromHtml(ViewHelper.CacheCleaner.substringBetween(between.replace(ClipboardUtils.getPrefix(between), "").trim(), decodeHexXorB("31"), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        // A prefix carrying the image marker means the page supplies its own
                        // picture.
                        if (ClipboardUtils.getPrefix(between).contains(decodeHexXorB("25263a3e"))) {
                            AppDetailsCallback appDetailsCallback = (AppDetailsCallback) this.target;
                            // The image URL is the prefix up to the closing marker, loaded
                            // centre-cropped with 13-pixel rounded corners.
                            Glide.with(appDetailsCallback.activity).load(ViewHelper.CacheCleaner.substringBetween(ClipboardUtils.getPrefix(between), "", decodeHexXorB("71"))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(((AppDetailsCallback) this.target).activity.binding.infoImage);
                        } else {
                            // Without a page image, the picture comes from the
                            // FirstActivity.lanzou entry chosen by an int extra on the launching
                            // intent, defaulting to entry 0.
                            Glide.with(((AppDetailsCallback) this.target).activity).as(Drawable.class).load(FirstActivity.lanzou.get(((AppDetailsCallback) this.target).activity.getIntent().getIntExtra(decodeHexXorB("3d25262027273c3b"), 0)).get(decodeHexXorB("a9650a56660c52441f"))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(((AppDetailsCallback) this.target).activity.binding.infoImage);
                        }
                    } else {
                        Glide.with(((AppDetailsCallback) this.target).activity).as(Drawable.class).load(FirstActivity.lanzou.get(((AppDetailsCallback) this.target).activity.getIntent().getIntExtra(decodeHexXorB("3d25262027273c3b"), 0)).get(decodeHexXorB("a9650a56660c52441f"))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(((AppDetailsCallback) this.target).activity.binding.infoImage);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                String html2 = (String) data;
                SearchAppActivity searchAppActivity = (SearchAppActivity) this.target;
                try {
                    // Every field below is searched for inside this one block, except the fields
                    // that need a second lookup in the whole page.
                    String between2 = ViewHelper.CacheCleaner.substringBetween(html2, decodeHexXorC("1a171f09131902054a420b010d490556"), decodeHexXorC("95770e7c7b1c"));
                    // Each field is the text between a label marker and its closing marker inside
                    // the block.
                    SearchAppActivity.setField1(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b4f105b19"), decodeHexXorC("50")));
                    SearchAppActivity.setField2(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b450b094719"), decodeHexXorC("50")));
                    SearchAppActivity.setField3(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b561809471919"), decodeHexXorC("5b0f")));
                    // Two-step lookup: an identifier read from the block plus a suffix is used as
                    // the start marker in the full HTML, and the field is what follows it up to
                    // the closing marker.
                    SearchAppActivity.setField4(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(html2, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b53134419"), decodeHexXorC("50")) + decodeHexXorC("5c19"), decodeHexXorC("47")));
                    SearchAppActivity.setField5(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b511311531919"), decodeHexXorC("5b0f")));
                    // Fields 6 and 7 use the same two-step lookup with a longer suffix and a
                    // different end marker.
                    SearchAppActivity.setField6(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(html2, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b575719"), decodeHexXorC("50")) + decodeHexXorC("5c191903"), decodeHexXorC("5b")));
                    SearchAppActivity.setField7(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(html2, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b484819"), decodeHexXorC("50")) + decodeHexXorC("5c191903"), decodeHexXorC("5b")));
                    SearchAppActivity.setField8(searchAppActivity, ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("5b56015319"), decodeHexXorC("50")));
                    // The follow-up request is built only after all eight fields are stored on the
                    // activity.
                    HttpRequest request = new HttpRequest();
                    String prefix = decodeHexXorC("14180400");
                    // The URL joins a fixed prefix, the host part cut from a config entry loaded
                    // at startup, a fixed path, and a value taken from the block; it depends on
                    // FirstActivity.config being loaded first.
                    request.url = prefix + ViewHelper.CacheCleaner.substringBetween(String.valueOf(FirstActivity.config.get(decodeHexXorC("95770e7c7b1c6f582f726d32"))), decodeHexXorC("14180400"), decodeHexXorC("5249080646")) + decodeHexXorC("52490806") + ViewHelper.CacheCleaner.substringBetween(between2, decodeHexXorC("09031a481e1e03"), decodeHexXorC("5b"));
                    // The header value is the platform's default WebView user agent for this
                    // context.
                    request.addHeader(decodeHexXorC("292212135b6822060f1e"), WebSettings.getDefaultUserAgent(searchAppActivity.context));
                    // Eight parameters are copied from the activity's getParam accessors in a
                    // fixed order.
                    request.addParam(decodeHexXorC("1010"), SearchAppActivity.getParam1(searchAppActivity));
                    request.addParam(decodeHexXorC("1a0b09"), SearchAppActivity.getParam2(searchAppActivity));
                    request.addParam(decodeHexXorC("091809"), SearchAppActivity.getParam3(searchAppActivity));
                    request.addParam(decodeHexXorC("0c13"), SearchAppActivity.getParam4(searchAppActivity));
                    request.addParam(decodeHexXorC("0e1311"), SearchAppActivity.getParam5(searchAppActivity));
                    request.addParam(decodeHexXorC("08"), SearchAppActivity.getParam6(searchAppActivity));
                    request.addParam(decodeHexXorC("17"), SearchAppActivity.getParam7(searchAppActivity));
                    request.addParam(decodeHexXorC("0901"), SearchAppActivity.getParam8(searchAppActivity));
                    // The response goes to an AppLoadCallback that holds this callback, so it can
                    // reach the same search activity.
                    request.build().enqueue(new AppLoadCallback(this));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    public void loadConfig(String payload) {
        FirstActivity firstActivity = (FirstActivity) this.target;
        // The loading dialog is dismissed before parsing, so the screen is visible even when
        // parsing fails.
        FirstActivity.getLoadDialog(firstActivity).dismiss();
        try {
            // Two payload shapes are accepted: a JSON envelope recognised by a marker, or the
            // encrypted text on its own.
            if (payload.contains(decodeHexXorA("213e342d0c053b2d3f2b2f"))) {
                // The envelope is unwrapped two levels by turning each nested value back into JSON
                // and parsing it again as a map.
                HashMap map = (HashMap) GsonFactory.getSingletonGson().fromJson(payload, new TypeToken<HashMap<String, Object>>() {}.getType());
                String json = GsonFactory.getSingletonGson().toJson(map.get(decodeHexXorA("23283838")));
                HashMap map2 = (HashMap) GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                String json2 = GsonFactory.getSingletonGson().toJson(map2.get(decodeHexXorA("21222824")));
                HashMap map3 = (HashMap) GsonFactory.getSingletonGson().fromJson(json2, new TypeToken<HashMap<String, Object>>() {}.getType());
                // The inner string is decrypted with a key built from a stored resource string,
                // decoded, split on a delimiter, taking the fifth piece and adding a fixed suffix;
                // the result must be a JSON object.
                String json3 = com.bumptech.glide.ConfigCipher.decrypt(String.valueOf(map3.get(decodeHexXorA("23283838"))), ClipboardUtils.decode(com.bumptech.glide.ConfigCipher.readString(((FirstActivity) this.target).context, decodeHexXorA("34362c3c3c2a6d733324"))).split(decodeHexXorA("4d"))[4] + decodeHexXorA("7e"), decodeHexXorA("002824"));
                FirstActivity.config = (HashMap) GsonFactory.getSingletonGson().fromJson(json3, new TypeToken<HashMap<String, Object>>() {}.getType());
            } else {
                // Surrounding whitespace is trimmed first, since the encrypted text must match
                // exactly.
                String trim = payload.trim();
                String json4 = com.bumptech.glide.ConfigCipher.decrypt(trim, ClipboardUtils.decode(com.bumptech.glide.ConfigCipher.readString(((FirstActivity) this.target).context, decodeHexXorA("34362c3c3c2a6d733324"))).split(decodeHexXorA("4d"))[4] + decodeHexXorA("7e"), decodeHexXorA("002824"));
                FirstActivity.config = (HashMap) GsonFactory.getSingletonGson().fromJson(json4, new TypeToken<HashMap<String, Object>>() {}.getType());
            }
            // Each section is serialised back to JSON and parsed as a list of maps, which replaces
            // Gson's generic parsing with concrete ArrayList and HashMap types.
            String json5 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("ae44375055176f7028744102")));
            // These static lists are shared with other screens, so a missing section yields a null
            // list rather than an error here.
            FirstActivity.inform = (ArrayList) GsonFactory.getSingletonGson().fromJson(json5, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json6 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a05f344859126a532d5f44244d6535")));
            FirstActivity.fourItem = (ArrayList) GsonFactory.getSingletonGson().fromJson(json6, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json7 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a3722d7342066a6625616e23")));
            FirstActivity.task = (ArrayList) GsonFactory.getSingletonGson().fromJson(json7, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json8 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a070287441026d4032526424")));
            FirstActivity.atlas_api = (ArrayList) GsonFactory.getSingletonGson().fromJson(json8, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json9 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("ae621d52653970783e655912655308")));
            FirstActivity.banner = (ArrayList) GsonFactory.getSingletonGson().fromJson(json9, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json10 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("af783f6672207e403252642462773e6a653a")));
            FirstActivity.app_top = (ArrayList) GsonFactory.getSingletonGson().fromJson(json10, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json11 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("af783f6672207e40234c7b27")));
            FirstActivity.lanzou = (ArrayList) GsonFactory.getSingletonGson().fromJson(json11, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json12 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a0551f68620c42661e5462296855235b45066d4701")));
            FirstActivity.shortvideo_api = (ArrayList) GsonFactory.getSingletonGson().fromJson(json12, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json13 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a0741d466d3b76620c42661e5a45066d4701")));
            FirstActivity.mvsp_api = (ArrayList) GsonFactory.getSingletonGson().fromJson(json13, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json14 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("169b71075a5417606a20")));
            FirstActivity.qbcx = (ArrayList) GsonFactory.getSingletonGson().fromJson(json14, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json15 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a253087a5f304d45066d4701")));
            FirstActivity.atlas_api = (ArrayList) GsonFactory.getSingletonGson().fromJson(json15, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json16 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a2661b535d0271752174620c")));
            FirstActivity.movies = (ArrayList) GsonFactory.getSingletonGson().fromJson(json16, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json17 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("a2752174620c4362296855235b45066d4701")));
            FirstActivity.movies_api = (ArrayList) GsonFactory.getSingletonGson().fromJson(json17, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            String json18 = GsonFactory.getSingletonGson().toJson(FirstActivity.config.get(decodeHexXorA("ae621d5265397d4032526424")));
            FirstActivity.homeTools = (ArrayList) GsonFactory.getSingletonGson().fromJson(json18, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            // The 400 ms transition animates the header image and texts set below as one change.
            TransitionManager.beginDelayedTransition(((FirstActivity) this.target).binding.getRoot(), new AutoTransition().setDuration(400L));
            // The header image URL comes from config and is drawn centre-cropped with 13-pixel
            // rounded corners.
            Glide.with(((FirstActivity) this.target).context).load(String.valueOf(FirstActivity.config.get(decodeHexXorA("a2581267420f6c65397d5308744323")))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundedCorners(13))).into(((FirstActivity) this.target).binding.image);
            ((FirstActivity) this.target).binding.image.setOnClickListener(new ViewClickListener(this, 0));
            ((FirstActivity) this.target).binding.name.setText(String.valueOf(FirstActivity.config.get(decodeHexXorA("a2581267420f6c65397e6b0a436617"))));
            ((FirstActivity) this.target).binding.date.setText(String.valueOf(FirstActivity.config.get(decodeHexXorA("a2581267420f6c65397d410b646b0a436617"))));
            // A duration value that is not an integer throws NumberFormatException, which the
            // catch below treats as a failed attempt.
            FirstActivity.setDuration(firstActivity, Integer.parseInt(String.valueOf(FirstActivity.config.get(decodeHexXorA("a2581267420f6c653970722976783c675c0c72530e")))));
            // The timer task first runs one second after scheduling and then every second after
            // that.
            FirstActivity.getTimer(firstActivity).schedule(FirstActivity.getTimerTask(firstActivity), 1000L, 1000L);
            ((FirstActivity) this.target).binding.materialbutton1.setOnClickListener(new ViewClickListener(this, 1));
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // Counting from 0, the fourth failure closes the task; earlier ones reopen the source
            // dialog with the new count.
            FirstActivity.setTries(firstActivity, FirstActivity.getTries(firstActivity) + 1);
            if (FirstActivity.getTries(firstActivity) >= 4) {
                FirstActivity.getLoadDialog(firstActivity).dismiss();
                firstActivity.finishAffinity();
            } else {
                FirstActivity.getLoadDialog(firstActivity).dismiss();
                FirstActivity.callShowSourceDialog(firstActivity, FirstActivity.getTries(firstActivity));
            }
        }
    }
}
