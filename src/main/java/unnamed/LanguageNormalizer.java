/*
 * A Transformer2 that lowercases the string stored under languageKey in a tag, using Locale.ROOT
 * so the result does not depend on the default locale. The tag is changed in place and the same
 * instance is returned. A tag without that key as type 8 passes through untouched. getValue
 * reports the fixed number 816.
 */
package unnamed;

import java.util.Locale;

public class LanguageNormalizer implements Transformer2 {
    private static final String languageKey;

    @Override
    public int getValue() {
        return 816;
    }

    @Override
    public NbtCompound apply(NbtCompound compoundTag) {
        // When Flags.isActive() is false, the tag is returned without any check or change.
        int a = Flags.isActive() ? 1 : 0;
        NbtCompound compoundTag2 = compoundTag;
        int n = 0;
        try {
            l1: {
                l2: {
                    compoundTag2 = compoundTag;
                    if (a == 0) {
                        break l1;
                    }
                    // Only a value present under languageKey with type 8 is rewritten, so a
                    // missing key or another type is left as it is.
                    if (compoundTag.hasKey(languageKey, 8)) {
                        compoundTag2 = compoundTag;
                        n = 0;
                        break l2;
                    }
                    n = 1;
                }
                if (n != 0) {
                    compoundTag2 = compoundTag;
                    if (a != 0) break l1;
                }
                // Example: a stored value EN_US becomes en_us.
                compoundTag.setString(languageKey, compoundTag.getString(languageKey).toLowerCase(Locale.ROOT));
            }
            return compoundTag2;
        }
        catch (ErrorWrapper errorWrapper) {
            throw LanguageNormalizer.rethrow(errorWrapper);
        }
    }

    /**
     * Returns its argument unchanged, so the catch block can write throw rethrow(errorWrapper).
     */
    private static ErrorWrapper rethrow(ErrorWrapper object) {
        return object;
    }

    static {
        char[] cArray = "".toCharArray();
        int cArrayLength = cArray.length;
        int step = 0;
        int cArrayModifier = 24;
        // decode the characters in place with a position-dependent key
        do {
            char cArray4Val;
            switch (step % 7) {
                case 0:
                    cArray4Val = (char)97;
                    break;
                case 1:
                    cArray4Val = (char)92;
                    break;
                case 2:
                    cArray4Val = (char)54;
                    break;
                case 3:
                    cArray4Val = (char)28;
                    break;
                case 4:
                    cArray4Val = (char)57;
                    break;
                case 5:
                    cArray4Val = (char)78;
                    break;
                default:
                    cArray4Val = (char)69;
            }
            cArray[step] = (char)(cArray[step] ^ (cArrayModifier ^ cArray4Val));
            ++step;
        } while (step < cArrayLength);
        languageKey = new String(cArray).intern();
    }
}
