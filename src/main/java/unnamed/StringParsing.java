package unnamed;

/**
 * Number parsing that answers a default instead of throwing on text that is not a number.
 */
public class StringParsing {
    public static float parseFloat(String text, float defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // Surrounding whitespace is allowed, so " 1.5 " gives 1.5.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
