/*
 * Reads string resources by name at run time and decrypts Base64 text with a symmetric cipher. For
 * a missing resource or bad input, each returns a fallback instead of throwing.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The app's stored source text and the cipher of its config (an app class in Glide's package). */
public final class ConfigCipher {

    /** The string resource of that name; blank when the app holds none. */
    public static String readString(Context context, String name) {
        // getIdentifier returns 0 when the app's package has no string of that name, and that case
        // maps to the blank result.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** Decrypts Base64 text with the key and the cipher named (e.g. "AES"); null when it does not decrypt. */
    public static String decrypt(String text, String key, String cipherName) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance(cipherName);
            // The key algorithm is the part before the first slash, so "AES/ECB/PKCS5Padding"
            // gives "AES". A key whose UTF-8 length the cipher rejects makes init throw, and null
            // is returned.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), cipherName.split("/")[0]));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
