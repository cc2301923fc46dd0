/*
 * PlacementRule that wraps one ItemStack and reports it as its registry name. It never allows
 * placement and returns an empty copy as its target. Its tooltip is a list of empty stacks, one
 * per grid slot, and it accepts every position. It also holds a static Entity2 array that class
 * initialization fills with five null entries when unset.
 */
package net.sylafen.ticking.blocks;

import unnamed.Entity2;
import unnamed.FilledList;
import unnamed.ItemGrid;
import unnamed.ItemStack;
import unnamed.PlacementRule;
import unnamed.World;

public class FixedBlockSource implements PlacementRule {
    private final ItemStack block;
    private static Entity2[] entities;

    static {
        if (getEntities() == null) {
            setEntities(new Entity2[5]);
        }
    }

    public FixedBlockSource(ItemStack block) {
        this.block = block;
    }


    @Override
    public boolean canPlaceOn(ItemGrid grid, World world) {
        return false;
    }

    @Override
    public ItemStack getTargetAt(ItemGrid grid) {
        // A fresh copy is returned each time, so a caller that changes the result does not alter
        // the shared EMPTY instance.
        return ItemStack.EMPTY.copy();
    }

    @Override
    public ItemStack getRegistryName() {
        return block;
    }

    @Override
    public FilledList getTooltip(ItemGrid grid) {
        // One EMPTY entry per slot, so a grid with 9 slots yields a list of 9 empty stacks.
        return FilledList.repeat(grid.getSlotCount(), ItemStack.EMPTY);
    }

    @Override
    public boolean isValidPosition(int x, int y) {
        return true;
    }

    public static void setEntities(Entity2[] entities) {
        FixedBlockSource.entities = entities;
    }

    public static Entity2[] getEntities() {
        return entities;
    }
}
