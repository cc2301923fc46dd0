/*
 * Integer range kept as a Pair of boxed min and max. The constructor only warns through
 * Entry.LOGGER when max is below min and keeps both values as given; nextInRange then picks a
 * value, returning min outright for an empty or inverted range.
 */
package unnamed;

import java.util.Random;

class IntRange extends Pair {
    /**
     * Log format for the inverted-range warning, filled with min, max, max, min in that order.
     */
    private static final String warnFormat;
    static {
        // decoded in place; the key repeats every seven chars
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 90;
                    break;
                case 4:
                    key = 120;
                    break;
                case 5:
                    key = 7;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (36 ^ key));
            i++;
        } while (i < length);
        warnFormat = new String(chars).intern();
    }
    public IntRange(final int min, final int max) {
        super(min, max);
        // Inverted bounds are warned about but not swapped, so nextInRange will just return min
        // for them.
        if (max < min) {
            Entry.LOGGER.warn(IntRange.warnFormat, Integer.valueOf(min), Integer.valueOf(max), Integer.valueOf(max), Integer.valueOf(min));
        }
    }
    
    /**
     * For min below max the result is min + nextInt(max - min + 1), inclusive at both ends: for
     * 3..5, nextInt(3) gives 0..2 and the result 3..5.
     */
    public int nextInRange(final Random rng) {
        boolean enabled = Flags.isEnabled();
        int first = (int)this.getFirst();
        int second = (int)this.getSecond();
        if (!enabled) {
            return first + second;
        }
        if (first >= second) {
            return (int)this.getFirst();
        }
        // If max - min + 1 overflows int, nextInt gets a non-positive bound and throws
        // IllegalArgumentException.
        return (int)this.getFirst() + rng.nextInt((int)this.getSecond() - (int)this.getFirst() + 1);
    }
}
