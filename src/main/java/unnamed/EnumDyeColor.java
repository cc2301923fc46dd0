package unnamed;

/** The kinds of raw fish, in the order the fishing hook names them; the metadata of a fish stack. */
public enum EnumDyeColor {
    RAW_FISH,
    RAW_SALMON,
    CLOWNFISH,
    PUFFERFISH;

    public int getMetadata() {
        // The metadata is the ordinal. Reordering the constants changes what every stored fish
        // stack means.
        return this.ordinal();
    }

    /** Whether the kind smelts to a cooked fish: the plain fish and the salmon do, the clownfish and the pufferfish not. */
    public boolean canCook() {
        return this == RAW_FISH || this == RAW_SALMON;
    }
}
