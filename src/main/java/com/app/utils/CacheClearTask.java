/*
 * Runnable that clears the app's cache directories and then reports the remaining cache size in a
 * toast. A mode 0 instance does the deletion and posts a mode 1 instance to the activity's UI
 * thread, which dismisses the CacheCleaner loading dialog and shows the message; both read the
 * fragment and activity from the same HostRef.
 */
package com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.app.fragment.FourFragment;

import holders.HostRef;
import ViewHelper.CacheCleaner;

public final class CacheClearTask implements Runnable
{
    public final int mode;
    /**
     * Passed unchanged to the follow-up task; its fragment must be a FourFragment and its activity
     * an Activity, or the casts throw.
     */
    public final HostRef hostRef;

    public CacheClearTask(final HostRef hostRef, final int mode) {
        this.mode = mode;
        this.hostRef = hostRef;
    }

    // Mode 0 clears the caches, any other mode reports the result on the UI thread.
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final FourFragment fragment = (FourFragment) hostRef.fragment;
                final Context context = fragment.context;
                CacheCleaner.clearDirectory(context.getCacheDir());
                // The external cache is cleared only when the storage state string equals the
                // decoded value; any other state skips it.
                if (Environment.getExternalStorageState().equals(CacheCleaner.decode("502a3233323929"))) {
                    CacheCleaner.clearDirectory(context.getExternalCacheDir());
                }
                ((Activity) hostRef.activity).runOnUiThread(new CacheClearTask(hostRef, 1));
                break;
            }
            default: {
                // Dismisses the dialog kept in a static field of CacheCleaner, not one owned by
                // this task.
                CacheCleaner.loadingDialog.dismiss();
                final FourFragment fragment = (FourFragment) hostRef.fragment;
                // The text is a decoded prefix followed by FourFragment.getCacheSize.
                Toast.makeText(fragment.context, new StringBuilder().append(decode("9d762241482b746100")).append(FourFragment.getCacheSize(fragment)).toString(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    // Turns the hex text into bytes and undoes the running XOR chain.
    private static String decode(String hex) {
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x78);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x16);
                bytes[i] = previousByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as an empty hex string putting bytes[0] out of range, is printed and
        // yields an empty string.
        return "";
    }
}
