/*
 * Scrolling entry list that adds only a title to BaseEntryList. The static initializer transforms
 * a character array once, at class load, into the translation key that getTitle looks up. The
 * constructor forwards its arguments to the base.
 */
package unnamed;

import java.util.List;

public class SecondaryScrollList extends BaseEntryList
{
    /**
     * Written only by the static block and read by getTitle as the translation key.
     */
    private static final String key;

    static {
        final char[] charArray = "".toCharArray();
        final int length = charArray.length;
        int n = 0;
        int length2 = length;
        char[] charArray2 = charArray;
        int n2 = 86;
        int n3;
        // More than one character sets n3 to 1, which makes the first pass check bounds before
        // transforming. A shorter array goes straight to transforming index 0.
        if (length <= 1) {
            n3 = 0;
        }
        else {
            n3 = 1;
        }
    decodeLoop:
        while (true) {
            if (n3 != 0) {
                int n4 = length2;
                char[] array = charArray2;
                int n5 = n2;
                while (true) {
                    length2 = n4;
                    charArray2 = array;
                    n2 = n5;
                    // Reaching the length ends decoding and builds the key. Otherwise n3 is reset
                    // and the loop resumes at the transform step for index n.
                    if (n4 <= n) {
                        break;
                    }
                    n3 = 0;
                    continue decodeLoop;
                }
                // The string is built from charArray, which is the same array that was modified
                // through charArray2.
                key = new String(charArray).intern();
                break;
            }
            final char c = charArray2[n];
            int n6 = 0;
            pickMask: {
                // The mask cycles with period 7 over the index. For example, index 10 gives 10 % 7
                // = 3, which selects mask 96.
                switch (n % 7) {
                    case 0: {
                        n6 = 1;
                        break;
                    }
                    case 1: {
                        n6 = 20;
                        break;
                    }
                    case 2: {
                        n6 = 77;
                        break;
                    }
                    case 3: {
                        n6 = 96;
                        break;
                    }
                    case 4: {
                        n6 = 55;
                        break;
                    }
                    case 5: {
                        n6 = 25;
                        break;
                    }
                    default: {
                        n6 = 7;
                        break pickMask;
                    }
                }
            }
            // Each character is XORed with the seed 86 combined with its position mask. For
            // example, index 10 uses 86 ^ 96 = 54.
            charArray2[n] = (char)(c ^ (n2 ^ n6));
            ++n;
            // n3 = 1 makes the next pass re-check the index against the length first.
            n3 = 1;
        }
    }
    
    public SecondaryScrollList(final GameClient mc, final int width, final int height, final List entries) {
        super(mc, width, height, entries);
    }

    @Override
    protected String getTitle() {
        // No format arguments are supplied to the translation.
        return I18n.translate(key, new Object[0]);
    }
}
