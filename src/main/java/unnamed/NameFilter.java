/*
 * Decides whether a string counts as an accepted name. Any member of MultipartUtility.names
 * passes; otherwise a string passes only while Flags.isSet() is true and it is strictly longer
 * than a fixed prefix and starts with it. The prefix is built once when the class loads, and apply
 * casts its argument to String and hands it to matches.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class NameFilter implements Predicate {
    private static final String prefix;

    static {
        // Each char is XORed with seed ^ key, where the key is chosen by index mod 7; for example,
        // index 9 gives 9 % 7 = 2, key 116, mask 102 ^ 116 = 18.
        final int seed = 102;
        char[] buff = "".toCharArray();
        for (int I = 0, MAX = buff.length; I < MAX; I++) {
            char c = buff[I];
            int keyL;
            switch (I % 7) {
                case 0:
                    keyL = 87;
                    break;
                case 1:
                    keyL = 62;
                    break;
                case 2:
                    keyL = 116;
                    break;
                case 3:
                    keyL = 20;
                    break;
                case 4:
                    keyL = 54;
                    break;
                case 5:
                    keyL = 17;
                    break;
                default:
                    keyL = 60;
                    break;
            }
            buff[I] = (char) (c ^ (seed ^ keyL));
        }
        prefix = new String(buff).intern();
    }

    public boolean matches(@Nullable String str) {
        boolean checkPrefix = Flags.isSet();
        try {
            if (str == null) {
                return false;
            }
            if (MultipartUtility.names.contains(str)) {
                return true;
            }
            if (!checkPrefix) {
                return false;
            }
            // only strings longer than the prefix can match it
            if (str.length() <= prefix.length()) {
                return false;
            }
            return str.startsWith(prefix);
        } catch (ErrorWrapper erw) {
            throw passThrough(erw);
        }
    }

    @Override
    public boolean apply(@Nullable Object input) {
        // A non-String argument makes this cast throw ClassCastException.
        return matches((String) input);
    }

    private static ErrorWrapper passThrough(ErrorWrapper fr) {
        return fr;
    }
}
