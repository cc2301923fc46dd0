package unnamed;

import org.apache.commons.lang3.StringUtils;

/** The string helpers of the client's own resource rules (custom item textures and the like). */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Whether the text starts with one of the prefixes; with none given, any text does. */
    public static boolean matchesStart(String text, String[] prefixes) {
        // A null or empty list passes, but text must not be null.
        if (prefixes == null || prefixes.length == 0) {
            return true;
        }
        for (String prefix : prefixes) {
            if (text.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text is one of the values. */
    public static boolean matchesAny(String text, String[] values) {
        // Unlike matchesStart, values and its elements must not be null; a null text matches
        // nothing.
        for (String value : values) {
            if (value.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text without the first of the prefixes it starts with and the first of the suffixes it ends with. */
    public static String removeAffixes(String text, String[] prefixes, String[] suffixes) {
        // Only the first matching prefix is removed, in array order, so longer prefixes go first:
        // with "ab" before "a", "abc" becomes "c".
        for (String prefix : prefixes) {
            if (text.startsWith(prefix)) {
                text = text.substring(prefix.length());
                break;
            }
        }
        return removeSuffixes(text, suffixes);
    }

    /** The text without the first of the suffixes it ends with. */
    public static String removeSuffixes(String text, String[] suffixes) {
        // Only one suffix is ever removed: the first that matches in array order.
        for (String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                return text.substring(0, text.length() - suffix.length());
            }
        }
        return text;
    }

    /** Whether the text ends with one of the suffixes; with none given, any text does. */
    public static boolean matchesEnd(String text, String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        for (String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the text matches the mask, where the multi char stands for any run of characters
     * (none included) and the single char for exactly one.
     */
    public static boolean matchesPath(String text, String mask, char multi, char single) {
        int t = 0;
        int m = 0;
        int starMask = -1;
        int starText = -1;
        while (t < text.length()) {
            // A mask character equal to multi never matches literally, even when the text holds
            // that same character.
            if (m < mask.length() && (mask.charAt(m) == single || mask.charAt(m) == text.charAt(t)) && mask.charAt(m) != multi) {
                ++t;
                ++m;
            } else if (m < mask.length() && mask.charAt(m) == multi) {
                // Remembers the latest multi char and the text position where it started; it first
                // takes no characters.
                starMask = m++;
                starText = t;
            } else if (starMask >= 0) {
                // let the last multi char take one more character, and try again after it
                m = starMask + 1;
                t = ++starText;
            } else {
                // There is no multi char to fall back on, so the mismatch is final.
                return false;
            }
        }
        // Trailing multi chars match the empty rest: "ab" matches "ab*", and "abbc" matches "a*c"
        // by backtracking.
        while (m < mask.length() && mask.charAt(m) == multi) {
            ++m;
        }
        return m == mask.length();
    }

    public static String leftPad(String text, int size, char padChar) {
        return StringUtils.leftPad(text, size, padChar);
    }
}
