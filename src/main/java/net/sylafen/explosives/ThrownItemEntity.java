package net.sylafen.explosives;

import unnamed.Entity;
import unnamed.ItemStack;
import unnamed.PrimedTnt;
import unnamed.World;

/**
 * An explosive put down from an item (PlacingItem), drawn as that item (MachineItemRenderer): it
 * burns down its fuse and goes off like primed TNT.
 */
public class ThrownItemEntity extends PrimedTnt {
    /**
     * Starts as EMPTY, not null, so an entity built from the world alone still returns a stack.
     */
    private ItemStack item = ItemStack.EMPTY;

    public ThrownItemEntity(World worldIn) {
        super(worldIn);
    }

    public ThrownItemEntity(World worldIn, double x, double y, double z, ItemStack item) {
        // Passes no entity as the one that lit it.
        super(worldIn, x, y, z, (Entity) null);
        this.item = item;
    }

    /** The item it was put down from. */
    public ItemStack getItem() {
        return this.item;
    }
}
