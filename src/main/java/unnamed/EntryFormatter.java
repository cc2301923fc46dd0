/*
 * Guava function that turns a map entry keyed by a Property2 into text: the property name joined
 * to the value's name from getValueName. A null entry yields a fixed text that the static block
 * builds once.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Map;

import javax.annotation.Nullable;

final class EntryFormatter implements Function {
    private static final String DEFAULT_TEXT;

    // decodes the stored text with a rotating xor key
    static {
        char[] chars = "".toCharArray();
        int index = 0;

        do {
            int key;
            // The key cycles through seven values by character position, and each key is further
            // XORed with 20 before it is applied.
            switch (index % 7) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 96;
                    break;
                case 4:
                    key = 77;
                    break;
                case 5:
                    key = 4;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (20 ^ key));
            index++;
        } while (index < chars.length);

        // Interning shares one instance with any equal string in the pool.
        DEFAULT_TEXT = new String(chars).intern();
    }

    @Nullable
    public String formatEntry(@Nullable Map.Entry entry) {
        Object key;

        if (entry == null) {
            return DEFAULT_TEXT;
        } else {
            key = entry.getKey();
        }

        // A key that is not a Property2, or a value that is not Comparable, throws
        // ClassCastException here or on the next line.
        Property2 property = (Property2) key;

        String result = property.getName() + "" + this.formatValue(property, (Comparable) entry.getValue());

        return result;
    }

    private String formatValue(Property2 property, Comparable value) {
        return property.getValueName(value);
    }

    @Override
    @Nullable
    public Object apply(@Nullable Object input) {
        return this.formatEntry((Map.Entry) input);
    }
}
