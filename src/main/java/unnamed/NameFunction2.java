/*
 * Turns lookup objects into their names as a Guava Function. apply casts its argument to
 * NameLookup and hands it to toName. toName asks the input for its name. When the input is null
 * and Flags reports active, it instead returns a fixed string built once by the static
 * initializer.
 */
package unnamed;

import com.google.common.base.Function;

import javax.annotation.Nullable;

final class NameFunction2 implements Function {

    /**
     * Set once by the static block and interned, then shared by every call that gets null input
     * while the flag is active.
     */
    private static final String value;

    // each character is XORed with 74 and a key that repeats every seven positions
    static {
        char[] chars = "".toCharArray();
        int index = 0;

        do {
            char key;
            switch (index % 7) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 89;
                    break;
                case 4:
                    key = 57;
                    break;
                case 5:
                    key = 19;
                    break;
                default:
                    key = 45;
            }

            chars[index] = (char) (chars[index] ^ (74 ^ key));
            ++index;
        } while (index < chars.length);

        // Interning makes this value the same instance as any equal interned string.
        value = (new String(chars)).intern();
    }

    @Nullable
    public String toName(@Nullable NameLookup input) {
        // The flag is read on every call, so the null handling can change between calls.
        boolean flag = Flags.isActive();
        if (flag && input == null) {
            return value;
        }
        return input.getName();
    }

    @Override
    @Nullable
    public Object apply(@Nullable Object input) {
        // The cast means input that is not a NameLookup fails here with ClassCastException.
        return this.toName((NameLookup) input);
    }

}
