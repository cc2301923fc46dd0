/*
 * Keeps one static message string with a setter and getter, and a check method that throws
 * NotImplementedException carrying a text built in the static initializer. The initializer sets
 * the message to null before it builds that text.
 */
package net.prilano.impl;

import common.model.Source;

import org.apache.commons.lang3.NotImplementedException;

public class Diagnostics {
    private static String message;
    private static final String UNSUPPORTED_TEXT;

    public static void setMessage(String message) {
        Diagnostics.message = message;
    }

    public static String getMessage() {
        return message;
    }

    /**
     * Never returns normally, and the source argument is not read.
     */
    public static boolean unsupported(Source source) {
        throw new NotImplementedException(UNSUPPORTED_TEXT);
    }

    static {
        setMessage(null);

        char[] chars = "".toCharArray();
        int position = 0;

        // XOR-decodes the stored text
        do {
            int key;
            // Each character is XORed with a key picked by position mod 7 and combined with a
            // fixed constant, so the seven keys repeat along the text.
            switch (position % 7) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 17;
                    break;
                case 4:
                    key = 12;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 11;
                    break;
            }

            chars[position] = (char) (chars[position] ^ (10 ^ key));
            position++;
        } while (position < chars.length);

        UNSUPPORTED_TEXT = new String(chars).intern();
    }
}
