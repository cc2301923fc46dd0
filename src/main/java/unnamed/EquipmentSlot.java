package unnamed;

/** Where a living entity carries an item: its two hands and four armour places. */
public enum EquipmentSlot {
    /**
     * Indexes repeat across groups (MAINHAND and FEET are both 0), so compare the slot type too.
     */
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /** The index within its group (hands or armour). */
    public int getIndex() {
        return this.index;
    }

    /** The hands are the first two places, the armour the rest. */
    public SlotType getSlotType() {
        // Only holds while the two hands are declared first.
        return this.ordinal() < 2 ? SlotType.HAND : SlotType.ARMOR;
    }
}
