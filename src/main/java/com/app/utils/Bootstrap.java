/*
 * Holds a constant fixed at zero, and at class load runs decode on two hex strings whose decoded
 * text is thrown away; decode can also be called directly, with the same discarded result.
 */
package com.app.utils;

public abstract class Bootstrap {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        decode("717d4c696d5149");
        decode("715f5744524057455f5b56434e5b56584250");
    }

    // Turns the hex text into bytes and undoes the running XOR chain; the result is not kept.
    public static void decode(String hex) {
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Only lowercase hex digits are found; for "ab", 'a' gives 10 shifted to 160 and
                // 'b' gives 11, so the byte is 171.
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x30);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x4c);
                bytes[i] = previousByte;
            }
            new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
