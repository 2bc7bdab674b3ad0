package com.app.utils;

import java.util.regex.Pattern;

public abstract class FileNameSanitizer
{

    public static final Pattern ILLEGAL_PATTERN = Pattern
            .compile(decode("6c3730432520252d2e327211"));

    /**
     * Null or empty input gets a fixed decoded name. Any other input has every pattern match
     * replaced and is capped at 200 characters.
     */
    public static String sanitize(final String input)
    {
        if (input == null || input.isEmpty()) {
            return decode("422b353531282901093f3539");
        }

        String sanitized = ILLEGAL_PATTERN.matcher(input).replaceAll(decode("68"));

        // Keeps the extension after the last dot. For example, 250 characters ending in ".mp3"
        // become a 196-character stem plus ".mp3", 200 in total. Because the total exceeds 200,
        // the stem is always longer than maxLength, so the cut always shortens it. A last dot with
        // 199 characters or more after it starts no extension: the whole name is cut.
        if (sanitized.length() > 200) {
            int dotIndex = sanitized.lastIndexOf('.');
            String ext = "";
            if (dotIndex != -1 && sanitized.length() - dotIndex < 200) {
                ext = sanitized.substring(dotIndex);
                sanitized = sanitized.substring(0, dotIndex);
            }
            int maxLength = 200 - ext.length();
            sanitized = sanitized.substring(0, maxLength) + ext;
        }

        return sanitized;
    }

    // Turns the hex text into bytes and undoes the running XOR chain.
    public static String decode(String hex) {
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x37);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x30);
                bytes[i] = previousByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
