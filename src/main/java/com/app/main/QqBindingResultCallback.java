/*
 * Shows the reply to a binding request in the activity's text view. Mode 0 parses the JSON and
 * shows one field of a nested object; any other mode shows the raw reply. Every success path first
 * closes the shared loading dialog and starts an automatic transition. Failures close the dialog
 * and toast the exception text in both modes. Keys are hex text decoded by decodeHexString.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.ConfigLoader;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

import ViewHelper.CacheCleaner;

/**
 * 绑定结果回调
 */
public final class QqBindingResultCallback extends ConfigLoader {

    public final int mode;

    public QqBindingResultCallback(QqBindingActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final QqBindingActivity activity;

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                String res = (String) result;
                CacheCleaner.loadingDialog.dismiss();
                // Gson returns null for a null reply, and the null checks below carry that through
                // to the text.
                HashMap data = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap>() {}.getType());
                // Round-tripping through toJson and fromJson turns the nested value into its own
                // HashMap.
                HashMap nicejson = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data == null ? null : data.get(decodeHexString("0d293939"))), new TypeToken<HashMap>() {}.getType());
                // The transition starts before the text changes so the update is animated. A
                // missing field, nested object or reply shows as the text "null".
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                activity.binding.textview.setText(String.valueOf(nicejson == null ? null : nicejson.get(decodeHexString("19342b2d27161d3734232b3b2d"))));
                break;
            }
            default: {
                String res = (String) result;
                CacheCleaner.loadingDialog.dismiss();
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                // The reply goes in as is; a null reply shows no text.
                activity.binding.textview.setText(res);
                break;
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (mode) {
            case 0:
                CacheCleaner.loadingDialog.dismiss();
                CacheCleaner.showToast(activity.context, exception.toString());
                break;
            default:
                CacheCleaner.loadingDialog.dismiss();
                CacheCleaner.showToast(activity.context, exception.toString());
                break;
        }
    }

    /**
     * Turns lowercase hex pairs into bytes, where "4f" gives 4 times 16 plus 15 = 79. It XORs the
     * first byte with 105 and each later byte with the decoded byte before it and the seed 44,
     * then reads the result as UTF-8; any error yields an empty string.
     */
    public static String decodeHexString(String hexString) {
        try {
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[len];
            byte seed = 44;
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) | "0123456789abcdef".indexOf(hexChars[i * 2 + 1]));
            }
            bytes[0] = (byte) (bytes[0] ^ 105);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ seed);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
