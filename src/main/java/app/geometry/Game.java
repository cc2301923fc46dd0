/*
 * Game is a Strings2 that is built from two three-entry name arrays and a code. The static block
 * fills both arrays from two packed blocks. describe chooses a ValueResolver label by getMode: 0
 * gives the enabled label, 1 the active label and 2 the extended label. Any other mode falls
 * through to the superclass description. The three mode predicates test different values of the
 * same call, so at most one is true.
 */
package app.geometry;

import unnamed.ValueResolver;

public class Game extends Strings2 {
    public static final String[] primaryNames;

    public Game(String name, String secondaryName, int code) {
        // secondaryNames is declared lower in the file, but static initialization completes before
        // any constructor runs, so both arrays are filled by this point.
        super(name, primaryNames, secondaryName, secondaryNames, code);
    }

    @Override
    public String describe() {
        // The checks run in the order enabled, active, extended. Only a mode outside 0 to 2
        // reaches super.describe().
        return isEnabled() ? ValueResolver.enabledLabel() : isActive() ? ValueResolver.activeLabel() : isExtended() ? ValueResolver.extendedLabel() : super.describe();
    }

    public boolean isEnabled() {
        return getMode() == 0;
    }

    public boolean isActive() {
        return getMode() == 1;
    }

    public boolean isExtended() {
        return getMode() == 2;
    }

    public static final String[] secondaryNames;
    static {
        // decodes the packed constants: each chunk is preceded by its length, the second block uses another key
        String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 5;
        int position = -1;
        int key = 92;
        boolean secondPass = false;
        // The loop reads the first block chunk by chunk, then resets to the second block with a
        // starting chunk length of 4 and key 112. It stops when the second block runs out.
        while (true) {
            position++;
            // position is incremented first, so the first chunk starts at index 0. After that,
            // each chunk starts just past its length character.
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 15;
                        break;
                    case 1:
                        mask = 19;
                        break;
                    case 2:
                        mask = 26;
                        break;
                    case 3:
                        mask = 46;
                        break;
                    case 4:
                        mask = 65;
                        break;
                    case 5:
                        mask = 94;
                        break;
                    default:
                        mask = 100;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                // The character after each chunk holds the next chunk's length as its char code.
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPass) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 4;
            position = -1;
            key = 112;
            secondPass = true;
        }
        // Entries are taken out of decode order: primary gets 3, 4 and 0, and secondary gets 5, 1
        // and 2. Each of the six decoded strings is used exactly once.
        primaryNames = new String[]{decoded[3], decoded[4], decoded[0]};
        secondaryNames = new String[]{decoded[5], decoded[1], decoded[2]};
    }
}
