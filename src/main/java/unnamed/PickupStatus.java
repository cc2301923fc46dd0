package unnamed;

/** Whether a player may pick up an arrow stuck in the ground: never, always, or only in creative mode. */
public enum PickupStatus {
    DISALLOWED,
    ALLOWED,
    CREATIVE_ONLY;

    /** The status saved under this ordinal; an unknown ordinal gives DISALLOWED. */
    public static PickupStatus getByOrdinal(int ordinal) {
        // The ordinal is the saved form, so reordering the constants changes what saved statuses
        // load as. Bad input never throws.
        return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
    }
}
