/*
 * Placement rule that accepts a grid holding exactly one CrafterBlock stack and exactly one dye
 * stack, with every other slot empty. From those two stacks it builds a CrafterBlock stack whose
 * kind comes from the dye's metadata and that carries a copy of the crafter stack's tag. When the
 * primary flag is set, canPlaceOn decides from the first slot alone and getTargetAt returns an
 * empty stack.
 */
package unnamed;

public class StackSelector implements PlacementRule {
    @Override
    public boolean canPlaceOn(ItemGrid grid, World world) {
        boolean flag = Flags.checkPrimary();
        // j counts CrafterBlock stacks and k counts dye stacks.
        int j = 0;
        int k = 0;
        for (int l = 0; l < grid.getSlotCount(); ++l) {
            ItemStack itemstack = grid.getSlot(l);
            // with the flag set only the first slot decides
            if (flag) {
                return itemstack.isEmpty();
            }
            if (itemstack.isEmpty()) {
                continue;
            }
            if (Block.blockOf(itemstack.getItem()) instanceof CrafterBlock) {
                ++j;
            } else {
                if (itemstack.getItem() != Items.DYE) {
                    // Any other non-empty stack rejects the grid at once.
                    return false;
                }
                ++k;
            }
            // The check stops at the second stack of either kind; for example, [dye, dye] fails
            // when the second dye is seen.
            if (k > 1 || j > 1) {
                return false;
            }
        }

        // Both kinds must appear exactly once, so [crafter, empty, dye] passes, and an empty grid
        // fails.
        return j == 1 && k == 1;
    }

    @Override
    public ItemStack getTargetAt(ItemGrid grid) {
        // Holds the last CrafterBlock stack seen, while itemstack1 holds the last dye.
        ItemStack itemstack = ItemStack.EMPTY;
        boolean flag = Flags.checkPrimary();
        ItemStack itemstack1 = ItemStack.EMPTY;

        for (int i = 0; i < grid.getSlotCount(); ++i) {
            ItemStack itemstack2 = grid.getSlot(i);
            if (flag) {
                // the stack is built but not used on this path
                CrafterBlock.createStack(BlockKind.fromMeta(itemstack2.isEmpty() ? 1 : 0));
                return itemstack;
            }
            if (!itemstack2.isEmpty()) {
                if (Block.blockOf(itemstack2.getItem()) instanceof CrafterBlock) {
                    itemstack = itemstack2;
                } else if (itemstack2.getItem() == Items.DYE) {
                    itemstack1 = itemstack2;
                }
            }
        }

        // The result's variant is taken from the metadata of the dye stack, or from an empty
        // stack when none is present.
        ItemStack result = CrafterBlock.createStack(BlockKind.fromMeta(itemstack1.getMetadata()));
        if (flag) {
            return itemstack;
        }
        // The result gets a copy of the crafter stack's tag, if it has one.
        if (itemstack.hasTagCompound()) {
            result.setTagCompound(itemstack.getTagCompound().copy());
        }
        return result;
    }

    @Override
    public ItemStack getRegistryName() {
        return ItemStack.EMPTY;
    }

    @Override
    public FilledList getTooltip(ItemGrid grid) {
        boolean flag = Flags.checkSecondary();
        // Starts as all empty stacks, one per slot; when the secondary flag is false, the loop
        // breaks at once and the list stays empty.
        FilledList stacks = FilledList.repeat(grid.getSlotCount(), ItemStack.EMPTY);

        for (int i = 0; i < stacks.size(); ++i) {
            ItemStack stack = grid.getSlot(i);
            if (!flag) {
                break;
            }
            if (stack.getItem().hasContainerItem()) {
                // A slot whose item has a container item gets a new stack of that container item
                // at the same index.
                stacks.set(i, new ItemStack(stack.getItem().getContainerItem()));
            }
        }

        return stacks;
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public boolean isValidPosition(int width, int height) {
        boolean flag = Flags.checkSecondary();

        // Area of the grid, computed in int arithmetic: with the flag cleared, an odd area passes
        // (3x3 = 9 is true), and with the flag set, any area of 2 or more passes (1x1 = 1 is
        // false).
        int k = width * height;
        if (!flag) {
            return (k & 1) != 0;
        }

        return k >= 2;
    }
}
