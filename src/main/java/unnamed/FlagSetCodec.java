package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which values of a position update are relative to the current ones: one bit each on the wire.
 */
public enum FlagSetCodec {
    X(0),
    Y(1),
    Z(2),
    Y_ROT(3),
    X_ROT(4);

    private final int bit;

    FlagSetCodec(int bit) {
        this.bit = bit;
    }

    private int mask() {
        return 1 << this.bit;
    }

    /**
     * Bits above bit 4 are ignored. For example, 5 (binary 00101) gives X and Z.
     */
    public static Set<FlagSetCodec> fromBits(int bits) {
        Set<FlagSetCodec> flags = EnumSet.noneOf(FlagSetCodec.class);
        for (FlagSetCodec flag : values()) {
            if ((bits & flag.mask()) == flag.mask()) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /**
     * An empty set gives 0. Changing a bit number changes what every update sent on the wire
     * means.
     */
    public static int toBits(Set<FlagSetCodec> flags) {
        int bits = 0;
        for (FlagSetCodec flag : flags) {
            bits |= flag.mask();
        }
        return bits;
    }
}
