/*
 * Stateless static helpers that URL-encode and URL-decode text and return the text before its
 * first newline.
 */
package CommonUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/** URL-encoding and decoding of text, and the cut of its first line. */
public final class ClipboardUtils {

    public static String encode(String text) {
        return URLEncoder.encode(text);
    }

    public static String decode(String text) {
        return URLDecoder.decode(text);
    }

    /** The text up to the first line break (all of it when there is none). */
    public static String getPrefix(String text) {
        // For "ab\ncd" the index is 2, giving "ab". A null text throws NullPointerException.
        int i = text.indexOf('\n');
        return i < 0 ? text : text.substring(0, i);
    }
}
