package unnamed;

/** An item worn in one of the armour slots. */
public class Attachable extends Item {
    private final EquipmentSlot equipmentSlot;

    public Attachable(EquipmentSlot equipmentSlot) {
        this.equipmentSlot = equipmentSlot;
        this.setMaxStackSize(1);
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.equipmentSlot;
    }
}
