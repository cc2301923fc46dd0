package unnamed;

/**
 * Small string helpers: empty checks and the minutes:seconds that effect durations are shown in.
 */
public final class StringChecks {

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
                // Skips the section sign together with the character after it; a sign at the very
                // end is simply dropped.
                ++i;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }

    /** A time given in ticks (20 a second), as minutes:seconds: the duration StatusEffect.formatValue shows. */
    public static String toRoman(int ticks) {
        int seconds = ticks / 20;
        // Partial seconds are cut off. Example: 1250 ticks are 62 seconds, shown as 1:02; the
        // seconds get a leading zero below 10, the minutes never do.
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }
}
