/*
 * Maps the end part of a name, taken from the last occurrence of a marker string, to a value
 * through a fixed table whose texts are all stored as hex and decoded when the class is loaded.
 * lookup lowercases that end part, compares it with the first column of every row and returns the
 * second column of the last matching row, or a default when nothing matches. decodeString turns
 * each hex text into bytes, undoes a chained XOR and reads the result as UTF-8. It runs for every
 * table cell during static initialisation and again on each lookup call for the default and the
 * marker.
 */
package com.app.utils;

/**
 * Only static members are declared, so the table and methods are used through the class name
 * rather than through instances.
 */
public abstract class SuffixTable {
    // Rows of {suffix, value}.
    public static final String[][] entries = new String[][]{
            {decodeString("47460f4c"), decodeString("1f44565a511b470f4c5b")},
            {decodeString("47144a40"), decodeString("084a5b475e51594e465d5a1a024351111454514d465d5611054a5953515d591317484a505a4448")},
            {decodeString("4714494e"), decodeString("1f44565a511b0c0e1b450517494e")},
            {decodeString("47144c44"), decodeString("1f44565a511b0c0e1b455e44565a51")},
            {decodeString("4717505c"), decodeString("084a5b475e51594e465d5a1a1b574c4a4a02055c5d4c5f57")},
            {decodeString("47175446"), decodeString("005f575d5911165446")},
            {decodeString("4716"), decodeString("1d4a465700044756535c")},
            {decodeString("47165456495b"), decodeString("084a5b475e51594e465d5a1a1b574c4a4a02055c5d4c5f57")},
            {decodeString("4716575a53"), decodeString("1d4a465700044756535c")},
            {decodeString("4716485b"), decodeString("1d4a465700044756535c")},
            {decodeString("47115057"), decodeString("084a5b475e51594e465d5a1a19455f43464d")},
            {decodeString("4711505740"), decodeString("084a5b475e51594e465d5a1a19455f43464d")},
            {decodeString("47104646"), decodeString("084a5b475e51594e465d5a1a1b574c4a4a02055c5d4c5f57")},
            {decodeString("47125554"), decodeString("005f575d5911135554")},
            {decodeString("4712484e48"), decodeString("084a5b475e51594e465d5a1a0c0e11484e48")},
            {decodeString("471246"), decodeString("084a5b475e51594e465d5a1a0c0e11464842")},
            {decodeString("471d"), decodeString("1d4a465700044756535c")},
            {decodeString("471d4742"), decodeString("1d4a4657001c47425a")},
            {decodeString("471d47425a"), decodeString("1d4a4657001c47425a")},
            {decodeString("471f5048"), decodeString("084a5b475e51594e465d5a1a1e504c4c1717484a505a4448")},
            {decodeString("471f504c4c"), decodeString("1d4a465700044756535c")},
            {decodeString("471f414e59"), decodeString("005f575d59111e414e59")},
            {decodeString("471f414c"), decodeString("005f575d59111e414e59")},
            {decodeString("471f42"), decodeString("084a5b475e51594e465d5a1a0c0e1c504c4c494b4a40425f")},
            {decodeString("47195853"), decodeString("1d4a465700044756535c")},
            {decodeString("4718051d"), decodeString("084f4a565d1b0c0e1b464e59495c45")},
            {decodeString("4718020e"), decodeString("084f4a565d1b19461f0e171a564e42")},
            {decodeString("4718020d"), decodeString("084f4a565d1b19461f0e171a564e42")},
            {decodeString("4718021f"), decodeString("084f4a565d1b19461f0e171a564e42")},
            {decodeString("4718021a"), decodeString("1f44565a511b0243511118464e59495c45")},
            {decodeString("47180219"), decodeString("1f44565a511b0c0e1b0219")},
            {decodeString("47185942"), decodeString("1f44565a511b055f47515344465f53")},
            {decodeString("47184619"), decodeString("084f4a565d1b0c0e1b464e59")},
            {decodeString("47184618"), decodeString("084f4a565d1b0c0e1b464e59")},
            {decodeString("4718461f"), decodeString("1f44565a511b19461f")},
            {decodeString("47184648"), decodeString("084a5b475e51594e465d5a1a024351111846445c46401b165d4c5d46545451594e4a")},
            {decodeString("4718464e"), decodeString("1f44565a511b19464e59")},
            {decodeString("4718464e59"), decodeString("1f44565a511b19464e59")},
            {decodeString("4718464c"), decodeString("1f44565a511b19464e59")},
            {decodeString("4718464c08"), decodeString("1f44565a511b19461f")},
            {decodeString("4718464c5d"), decodeString("084f4a565d1b19464e59")},
            {decodeString("4718454f"), decodeString("084a5b475e51594e465d5a1a0243511118450519415a43585b5f")},
            {decodeString("471a535b"), decodeString("084f4a565d1b1b535b")},
            {decodeString("47054f59"), decodeString("084a5b475e51594e465d5a1a044f59")},
            {decodeString("47054552"), decodeString("005f575d5911044552")},
            {decodeString("47055b58"), decodeString("084a5b475e51594e465d5a1a02435111184505064443494c59445d5c41")},
            {decodeString("47055b5f"), decodeString("084a5b475e51594e465d5a1a02435111184505064443494c59445d5c41")},
            {decodeString("4705594644"), decodeString("1d4a465700044756535c")},
            {decodeString("47074848"), decodeString("084a5b475e51594e465d5a1a0c0e0448480415575946594c4d5b4d5a")},
            {decodeString("47074a"), decodeString("1d4a465700044756535c")},
            {decodeString("470744404f"), decodeString("084f4a565d1b0c0e064518044c5f56564f4a565d")},
            {decodeString("47075d49"), decodeString("084a5b475e51594e465d5a1a065d49")},
            {decodeString("470640"), decodeString("1d4a465700044756535c")},
            {decodeString("47014e48"), decodeString("084a5b475e51594e465d5a1a0c0e024e48")},
            {decodeString("47014846"), decodeString("084a5b475e51594e465d5a1a0c0e15575946594c4d5b4d5a")},
            {decodeString("47015757"), decodeString("1d4a465700044756535c")},
            {decodeString("47024d4c"), decodeString("084f4a565d1b0c0e014d4c")},
            {decodeString("47024157"), decodeString("084f4a565d1b0c0e1b4505014157")},
            {decodeString("47024140"), decodeString("084f4a565d1b0c0e1b4505014140")},
            {decodeString("47025c58"), decodeString("084a5b475e51594e465d5a1a024351111845050143464243")},
            {decodeString("470d4e5a"), decodeString("1d4a465700044756535c")},
            {decodeString("470d4f44"), decodeString("084a5b475e51594e465d5a1a024351111845051346405d52")},
            {decodeString("470d4f4450"), decodeString("084a5b475e51594e465d5a1a024351111845051346405d52")},
            {decodeString("470f"), decodeString("084a5b475e51594e465d5a1a0c0e15575946594c4d5b")},
            {decodeString("470f4842"), decodeString("084a5b475e51594e465d5a1a0e4842")},
            {"", decodeString("435e5e")}
    };

    // Looks up the value for the suffix of the given name; the last matching row wins.
    public static String lookup(String name) {
        // Starts as the same decoded value as the final table row, so a name with no marker or no
        // matching end part gets this default.
        String result = decodeString("435e5e");
        // A name without the marker keeps the default. A null name throws a NullPointerException
        // here, and nothing catches it.
        int index = name.lastIndexOf(decodeString("47"));
        if (index >= 0) {
            // The kept text includes the marker itself, like the table keys, which all begin with
            // the same encoded byte except the last row. Lowercasing with the default locale makes
            // the match ignore the case of the name. For a name that holds the marker twice, only
            // the text from the second marker on is compared.
            name = name.substring(index, name.length()).toLowerCase();
            // After substring the text always contains at least the marker, so it is never empty
            // and the row with an empty suffix is never matched; that row's value equals the
            // default anyway.
            if (name != null && !"".equals(name)) {
                // Every row is scanned with no early exit, which lets a later matching row replace
                // an earlier one.
                for (int i = 0; i < entries.length; i++) {
                    if (name.equals(entries[i][0])) {
                        result = entries[i][1];
                    }
                }
            }
        }
        return result;
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String encoded) {
        try {
            // Two hex digits make one byte, so an odd trailing character is dropped. An empty
            // string gives length 0, and the write to decoded[0] then throws, which returns an
            // empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] decoded = new byte[length];
            String hexChars = "0123456789abcdef";
            // The key and the first-byte constant differ from those in the wall page loaders, so a
            // hex text decodes as intended only with the decoder it was written for.
            byte key = 91;

            for (int i = 0; i < length; i++) {
                // Only lowercase hex digits are recognised. For example, the pair 5b gives 0x50 |
                // 0x0b = 0x5b.
                int high = hexChars.indexOf(chars[2 * i]) << 4;
                int low = hexChars.indexOf(chars[2 * i + 1]);
                decoded[i] = (byte) (high | low);
            }

            // The first byte is undone with its own constant because it has no previous byte to
            // chain from.
            decoded[0] = (byte) (decoded[0] ^ 0x69);
            for (int i = 1; i < length; i++) {
                // Each later byte is XORed with the previous byte, which is already decoded, and
                // with the key, so the loop must run from left to right.
                decoded[i] = (byte) (decoded[i] ^ decoded[i - 1] ^ key);
            }
            // Bytes that are not valid UTF-8 become replacement characters rather than raising an
            // error.
            return new String(decoded, "UTF-8");
        } catch (Exception e) {
            // A failure is printed and turned into an empty string, so a bad cell during static
            // initialisation does not stop the class from loading.
            e.printStackTrace();
            return "";
        }
    }
}
