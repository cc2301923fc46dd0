package unnamed;

/** The two groups of equipment places: the hands and the armour. */
public enum SlotType {
    /**
     * Reordering these changes each constant's ordinal().
     */
    HAND,
    ARMOR;
}
