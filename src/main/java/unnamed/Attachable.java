package unnamed;

/** An item worn in one of the armour slots. */
public class Attachable extends Item {
    /** The icons an empty armour slot shows, by the slot's index (feet first). */
    public static final String[] slotNames = new String[]{"empty_armor_slot_feet", "empty_armor_slot_legs", "empty_armor_slot_chest", "empty_armor_slot_head"};
    private final EquipmentSlot equipmentSlot;
    /** Dispensed, a worn piece is put on the one in front of the block; with nobody there it is thrown out. */
    public static final ContainerStore BEHAVIOR = new DefaultStore() {
        @Override
        protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
            ItemStack rest = dispense(source, stack);
            return rest.isEmpty() ? super.apply(source, stack) : rest;
        }
    };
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
        // Only pieces of the base material count as dyed, even when another piece's tag holds a
        // colour.
        return this.material == OreType.BASE && stack.hasTag() && stack.getTag().hasKey("color", 99);
    }

    /** The stack's dye colour as 0xRRGGBB; white (no tint) when it has none. */
    public int getColor(ItemStack stack) {
        return this.hasColor(stack) ? stack.getTag().getInteger("color") : 0xFFFFFF;
    }

    /** Dyes the stack; only pieces of the base material take a colour. */
    public void setColor(ItemStack stack, int color) {
        if (this.material == OreType.BASE) {
            // Pieces of other materials ignore the call and their tag is left as it was, so
            // getColor keeps answering white for them.
            stack.getOrCreateTag().setInteger("color", color);
        }
    }

    /**
     * Puts one of the stack on the first living one in front of the dispensing block whose slot for it is free;
     * answers the rest of the stack, or the empty stack when nobody there can wear it.
     */
    public static ItemStack dispense(BlockInfoSource source, ItemStack stack) {
        // The block in front: the dispenser's position moved one step the way it faces.
        BlockPos2 pos = source.getTileEntity().offset(source.getBlockReader().getValue(BaseProcessor.FACING));
        EquipmentSlot slot = Entity3.getSlotForItem(stack);
        // Entities are tried in the order the world lists them, and only the first living one with
        // a free slot gets a piece.
        for (Entity wearer : source.getWorld().getEntitiesWithinAABB(Entity.class, new BoundingBox(pos))) {
            if (wearer.isEntityAlive() && wearer.getItemInSlot(slot).isEmpty()) {
                // split(1) takes one off the passed stack, so what is returned is what is left of
                // the caller's stack.
                wearer.setItemInSlot(slot, stack.split(1));
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    public EquipmentSlot getEquipmentSlot() {
        return this.equipmentSlot;
    }
}
