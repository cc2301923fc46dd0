package unnamed;

/** An item worn in one of the armour slots. */
public class Attachable extends Item {
    /** The icons an empty armour slot shows, by the slot's index (feet first). */
    public static final String[] slotNames = new String[]{"empty_armor_slot_feet", "empty_armor_slot_legs", "empty_armor_slot_chest", "empty_armor_slot_head"};
    private final EquipmentSlot equipmentSlot;

    public Attachable(EquipmentSlot equipmentSlot) {
        this.equipmentSlot = equipmentSlot;
        this.setMaxStackSize(1);
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.equipmentSlot;
    }
}
