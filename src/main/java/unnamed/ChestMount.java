package unnamed;

/**
 * A riding animal that may carry a chest ({@link Villager2}, {@link DyeableAnimal}, {@link Mule}).
 */
public abstract class ChestMount extends TameableMount {
    public ChestMount(World world) {
        super(world);
    }

    /** Whether it carries a chest: its inventory has room past the saddle and armour slots. */
    public boolean isLocked() {
        return this.inventory.getSlotCount() > 2;
    }

    /** How many of the chest's slots stand in each of its three rows. */
    public int getSlotsPerRow() {
        return (this.inventory.getSlotCount() - 2) / 3;
    }
}
