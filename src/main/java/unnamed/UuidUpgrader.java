/*
 * Rewrites one entry of a compound in place: if the key is present as type 8, its string is parsed
 * as a UUID and stored back through setUniqueId. getValue reports the fixed number 108.
 */
package unnamed;

import java.util.UUID;

public class UuidUpgrader implements Transformer2 {

    private static final String uuidKey;
    static {
        final char[] chars = "".toCharArray();
        for (int i = 0, len = chars.length; i < len; i++)
            chars[i] = (char) (chars[i] ^ 112 ^ (i % 7 == 0 ? 79 : i % 7 == 1 ? 25 : i % 7 == 2 ? 48 : i % 7 == 3 ? 103 :
                    i % 7 == 4 ? 15 : i % 7 == 5 ? 6 : 39));

        uuidKey = new String(chars).intern();
    }

    @Override
    public int getValue() {
        return 108;
    }

    @Override
    public NbtCompound apply(final NbtCompound data) {
        if (data.hasKey(UuidUpgrader.uuidKey, 8)) {
            // UUID.fromString throws IllegalArgumentException for a malformed string before
            // setUniqueId runs, leaving the compound unchanged.
            data.setUniqueId(UuidUpgrader.uuidKey, UUID.fromString(data.getString(UuidUpgrader.uuidKey)));
        }
        return data;
    }
}
