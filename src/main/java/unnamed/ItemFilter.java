/*
 * Decides whether a crafting grid holds exactly two single-point stacks of the same repairable
 * item, and builds the repaired stack for that case. canPlaceOn and getTargetAt run the same scan,
 * so the two always agree on which grids qualify. getTooltip returns each slot's container item.
 * Both scans and getTooltip read a global flag, and the scans yield nothing when it is off.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemFilter implements PlacementRule
{
    @Override
    public boolean canPlaceOn(final ItemGrid craftingGrid, final World world2) {
        final boolean active = Flags.isActive();
        final List<ItemStack> newArrayList = Lists.newArrayList();
        // If the flag is off, the loop breaks on its first pass, so the list stays empty and the
        // result is false.
        for (int n = 0; n < craftingGrid.getSlotCount(); ++n) {
            final ItemStack slot = craftingGrid.getSlot(n);
            if (!active) {
                break;
            }
            if (slot.computeEmpty()) {
                continue;
            }
            newArrayList.add(slot);
            // Each stack after the first is compared only with the first, so one odd stack
            // anywhere rejects the grid.
            if (newArrayList.size() > 1) {
                // every further stack must match the first one: same item, single count, repairable
                final ItemStack first = newArrayList.get(0);
                if (slot.getItem() != first.getItem()
                        || first.getEffectivePoints() != 1
                        || slot.getEffectivePoints() != 1
                        || !first.getItem().isRepairable()) {
                    return false;
                }
            }
        }
        // Three matching stacks pass the check inside the loop but fail here, as do one stack and
        // an empty grid.
        return newArrayList.size() == 2;
    }
    
    @Override
    public ItemStack getTargetAt(final ItemGrid craftingGrid) {
        final List<ItemStack> newArrayList = Lists.newArrayList();
        final boolean active = Flags.isActive();
        for (int n = 0; n < craftingGrid.getSlotCount(); ++n) {
            final ItemStack slot = craftingGrid.getSlot(n);
            if (!active) {
                break;
            }
            if (slot.computeEmpty()) {
                continue;
            }
            newArrayList.add(slot);
            if (newArrayList.size() > 1) {
                final ItemStack first = newArrayList.get(0);
                if (slot.getItem() != first.getItem()
                        || first.getEffectivePoints() != 1
                        || slot.getEffectivePoints() != 1
                        || !first.getItem().isRepairable()) {
                    return ItemStack.EMPTY;
                }
            }
        }
        // An empty result here also covers an inactive flag and an empty grid.
        if (newArrayList.size() != 2) {
            return ItemStack.EMPTY;
        }
        final ItemStack itemStack = newArrayList.get(0);
        final ItemStack itemStack2 = newArrayList.get(1);
        if (itemStack.getItem() != itemStack2.getItem()
                || itemStack.getEffectivePoints() != 1
                || itemStack2.getEffectivePoints() != 1
                || !itemStack.getItem().isRepairable()) {
            return ItemStack.EMPTY;
        }
        final Item item = itemStack.getItem();
        // Remaining durability is the maximum minus the damage. For example, with maximum 100 and
        // damage 60, 40 remains.
        final int damage = itemStack.getMaxDamage() - itemStack.getDamage();
        final int damage2 = itemStack2.getMaxDamage() - itemStack2.getDamage();
        // remaining capacity of both stacks plus a five percent bonus of the larger maximum
        final int n2 = damage + damage2 + Math.max(itemStack.getMaxDamage(), itemStack2.getMaxDamage()) * 5 / 100;
        // With both maximums at 100 and damage 60 and 70, the total is 40+30+5=75, so the new
        // damage is 25.
        int n3 = Math.max(itemStack.getMaxDamage(), itemStack2.getMaxDamage()) - n2;
        // A total above the maximum would give negative damage, so it is clamped to 0, which is
        // full durability.
        if (n3 < 0) {
            n3 = 0;
        }
        return new ItemStack(itemStack.getItem(), 1, n3);
    }
    
    @Override
    public ItemStack getRegistryName() {
        return ItemStack.EMPTY;
    }
    
    @Override
    public FilledList getTooltip(final ItemGrid craftingGrid) {
        // The list starts with one empty entry per slot, and only slots whose item has a container
        // item are overwritten.
        final FilledList repeat = FilledList.repeat(craftingGrid.getSlotCount(), ItemStack.EMPTY);
        final boolean inactive = Flags.isInactive();
        for (int n = 0; n < repeat.size(); ++n) {
            final ItemStack slot = craftingGrid.getSlot(n);
            if (inactive) {
                break;
            }
            if (slot.getItem().hasContainerItem()) {
                repeat.set(n, new ItemStack(slot.getItem().getContainerItem()));
            }
        }
        return repeat;
    }
    
    @Override
    public boolean isSolid() {
        return true;
    }
    
    @Override
    public boolean isValidPosition(final int n, final int n2) {
        final boolean inactive = Flags.isInactive();
        final int n3 = n * n2;
        // When inactive, only an odd product is accepted, for example 1x3 but not 2x3.
        if (inactive) {
            return (n3 & 1) != 0;
        }
        // Otherwise any area of at least two fits, so 1x2 passes and 1x1 fails.
        return n3 >= 2;
    }
}
