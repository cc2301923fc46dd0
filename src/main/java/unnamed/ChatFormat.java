package unnamed;

import java.util.Locale;

/**
 * Text formats: the sixteen colours (index 0 to 15), the styles and the reset (index -1).
 */
public enum ChatFormat {
    BLACK('0', 0),
    DARK_BLUE('1', 1),
    DARK_GREEN('2', 2),
    DARK_AQUA('3', 3),
    DARK_RED('4', 4),
    DARK_PURPLE('5', 5),
    GOLD('6', 6),
    GRAY('7', 7),
    DARK_GRAY('8', 8),
    BLUE('9', 9),
    GREEN('a', 10),
    AQUA('b', 11),
    RED('c', 12),
    LIGHT_PURPLE('d', 13),
    YELLOW('e', 14),
    WHITE('f', 15),
    OBFUSCATED('k', -1),
    BOLD('l', -1),
    STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1),
    ITALIC('o', -1),
    RESET('r', -1);

    /**
     * The character that follows the section sign in a formatting code.
     */
    private final char code;
    private final int index;

    ChatFormat(char code, int index) {
        this.code = code;
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        // E.g. RED gives the section sign followed by c.
        return "\u00a7" + this.code;
    }

    public static ChatFormat byName(String name) {
        if (name == null) {
            return null;
        }
        for (ChatFormat format : values()) {
            // Matches the lower-cased constant name whatever the case of the input, so Dark_Red
            // finds DARK_RED; an unknown name gives null.
            if (format.getName().equals(name.toLowerCase(Locale.ROOT))) {
                return format;
            }
        }
        return null;
    }

    /** The text without its formatting codes. */
    public static String strip(String text) {
        // Removes a section sign followed by any known code in either case; a section sign before
        // any other character stays.
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    /** The formatting codes still in force at the end of the text: the last colour and the styles after it. */
    public static String getLastColors(String text) {
        StringBuilder codes = new StringBuilder();
        // A section sign at the very end is skipped, since no code character follows it.
        for (int index = text.indexOf('\u00a7'); index >= 0 && index < text.length() - 1; index = text.indexOf('\u00a7', index + 1)) {
            char code = Character.toLowerCase(text.charAt(index + 1));
            // A colour or reset clears the styles gathered so far, and later styles add on. E.g.
            // bold, then red, then italic leaves red and italic.
            if ((code >= '0' && code <= '9') || (code >= 'a' && code <= 'f') || code == 'r') {
                codes.setLength(0);
            }
            // Reset and unknown codes are never kept.
            if (code != 'r' && "0123456789abcdefklmno".indexOf(code) >= 0) {
                codes.append('\u00a7').append(code);
            }
        }
        return codes.toString();
    }

    /** The format with this index; -1 gives the reset. */
    public static ChatFormat fromIndex(int index) {
        // Every negative index gives RESET, though the five styles also carry -1.
        if (index < 0) {
            return RESET;
        }
        for (ChatFormat format : values()) {
            if (format.index == index) {
                return format;
            }
        }
        // Null for an index above 15.
        return null;
    }
}
