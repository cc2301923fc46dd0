package unnamed;

/**
 * Small string helpers: empty checks and the roman numerals that effect levels are shown in.
 */
public final class StringChecks {
    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_DIGITS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private StringChecks() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    /** The text without its formatting codes (the section sign and the code character after it). */
    public static String sanitize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == '\u00a7') {
                ++i;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }

    /** The number in roman numerals; numbers below one are given in digits. */
    public static String toRoman(int number) {
        if (number < 1) {
            return Integer.toString(number);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ROMAN_VALUES.length; ++i) {
            while (number >= ROMAN_VALUES[i]) {
                number -= ROMAN_VALUES[i];
                out.append(ROMAN_DIGITS[i]);
            }
        }
        return out.toString();
    }
}
