/*
 * Rounds to one decimal, so 99999 gives 10.0万 rather than switching units, and 99999999 gives
 * 10000.0万. Counts below 10000, negatives included, print as they are, and the decimal sign
 * follows the default locale.
 */
package util;

/** Short form of a play count: 12345 -> 1.2万, 123456789 -> 1.2亿. */
public final class CountFormatter {
    public static String formatCount(int count) {
        if (count >= 100000000) return String.format("%.1f亿", count / 1e8);
        if (count >= 10000) return String.format("%.1f万", count / 1e4);
        return String.valueOf(count);
    }
}
