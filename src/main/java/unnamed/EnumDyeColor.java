package unnamed;

/** The kinds of raw fish, in the order the fishing hook names them; the metadata of a fish stack. */
public enum EnumDyeColor {
    RAW_FISH,
    RAW_SALMON,
    CLOWNFISH,
    PUFFERFISH;

    public int getMetadata() {
        return this.ordinal();
    }
}
