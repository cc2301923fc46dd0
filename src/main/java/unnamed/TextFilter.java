/*
 * Filters text character by character; loading the class also turns off Netty's resource leak
 * detection.
 */
package unnamed;

import io.netty.util.ResourceLeakDetector;

public class TextFilter {
    public static final ResourceLeakDetector.Level LEAK_LEVEL;
    public static final char[] EMPTY_CHARS;
    public static final char[] EMPTY_BUFFER;

    static {
        LEAK_LEVEL = ResourceLeakDetector.Level.DISABLED;
        EMPTY_CHARS = new char[]{};
        EMPTY_BUFFER = new char[]{};
        ResourceLeakDetector.setLevel(LEAK_LEVEL);
    }

    // returns true for characters that are kept
    public static boolean isIgnorable(char character) {
        // Code 167 is always rejected; when Flags.isActive is false every other character is kept,
        // otherwise control characters below space and DEL (127) are rejected too.
        boolean active = Flags.isActive();
        if (character == 167) {
            return false;
        }
        if (!active) {
            return true;
        }
        return character >= ' ' && character != 127;
    }

    /**
     * Builds a new string of the kept characters in their original order, so "a\tb" gives "ab"
     * when filtering is active; a null text throws NullPointerException at toCharArray.
     */
    public static String stripIgnorable(String text) {
        boolean flag = Flags.isDisabled();
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            char character = chars[index];
            if (flag) {
                break;
            }
            if (TextFilter.isIgnorable(character)) {
                stringBuilder.append(character);
            }
            ++index;
        }
        return stringBuilder.toString();
    }
}
