package unnamed;

/** An item worn in one of the armour slots. */
public class Attachable extends Item {
    /** The icons an empty armour slot shows, by the slot's index (feet first). */
    public static final String[] slotNames = new String[]{"empty_armor_slot_feet", "empty_armor_slot_legs", "empty_armor_slot_chest", "empty_armor_slot_head"};
    private final EquipmentSlot equipmentSlot;
    /** What the piece is made of; pieces of the base material take a dye colour. */
    private final OreType material;

    public Attachable(EquipmentSlot equipmentSlot) {
        this(OreType.BASE, equipmentSlot);
    }

    public Attachable(OreType material, EquipmentSlot equipmentSlot) {
        this.material = material;
        this.equipmentSlot = equipmentSlot;
        this.setMaxStackSize(1);
    }

    public OreType getMaterial() {
        return this.material;
    }

    /** Whether the stack carries a dye colour of its own. */
    public boolean hasColor(ItemStack stack) {
        return this.material == OreType.BASE && stack.hasTag() && stack.getTag().hasKey("color", 99);
    }

    /** The stack's dye colour as 0xRRGGBB; white (no tint) when it has none. */
    public int getColor(ItemStack stack) {
        return this.hasColor(stack) ? stack.getTag().getInteger("color") : 0xFFFFFF;
    }

    /** Dyes the stack; only pieces of the base material take a colour. */
    public void setColor(ItemStack stack, int color) {
        if (this.material == OreType.BASE) {
            stack.getOrCreateTag().setInteger("color", color);
        }
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.equipmentSlot;
    }
}
