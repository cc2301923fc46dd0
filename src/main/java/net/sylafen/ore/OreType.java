package net.sylafen.ore;

/** The kinds of the client's ore block (Blocks.ORE), by metadata. */
public enum OreType {
    NOSEANE_ORE;

    public int getMetadata() {
        // The metadata is the ordinal, so keep the order of the constants.
        return this.ordinal();
    }
}
