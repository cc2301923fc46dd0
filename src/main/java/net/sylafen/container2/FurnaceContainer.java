/*
 * Builds a two-slot controller placed at a block position, with slot 0 (an IngredientSlot over
 * resultInventory) and slot 1 (an OutputSlot over fuelInventory), followed by the player's 27 main
 * slots and 9 hotbar slots at indices 2 to 37. canAccept requires a TriggerBlock at the position
 * and the player within 8 blocks of its centre. getChildValue moves a stack between the two
 * groups: from slot 0 or 1 into the player range 2 to 38, and from player slots into 0 to 1.
 * releaseTarget returns the contents of both inventories through attachChildren.
 */
package net.sylafen.container2;

import net.sylafen.blocks.TriggerBlock;

import unnamed.BlockPos;
import unnamed.AbstractController;
import unnamed.ContainerView;
import unnamed.PlayerInventory;
import unnamed.EntityPlayer;
import unnamed.InventoryBasic;
import unnamed.ItemStack;
import unnamed.SimpleContainer;
import unnamed.Slot;
import unnamed.World;

public class FurnaceContainer
        extends AbstractController {
    private final ContainerView fuelInventory = new InventoryBasic();
    /**
     * A one-entry container that backs slot 0, which is the IngredientSlot.
     */
    public final ContainerView resultInventory = new SimpleContainer(label, true, 1);
    private final World tileEntity;
    private final BlockPos position;
    private final EntityPlayer playerInventory;
    private static final String label;

    public FurnaceContainer(PlayerInventory playerInventory, World tileentity, EntityPlayer player) {
        // BlockPos.ZERO stands in for the position, so canAccept measures distance from the
        // origin.
        this(playerInventory, tileentity, BlockPos.ZERO, player);
    }

    public FurnaceContainer(PlayerInventory playerInventory, World tileentity, BlockPos pos, EntityPlayer player) {
        this.position = pos;
        this.tileEntity = tileentity;
        String[] arrstring = ResourceStrings.getStrings();
        this.playerInventory = player;
        String[] arrstring2 = arrstring;
        // The order of these two calls fixes indices 0 and 1, which getChildValue depends on.
        this.addChild(new IngredientSlot(this, this.resultInventory, 0, 38, 35));
        this.addChild(new OutputSlot(this, this.fuelInventory, 1, 116, 35));
        int n = 0;
        if (arrstring2 != null) {
            while (n < 3) {
                int n2 = 0;
                while (n2 < 9) {
                    // Player inventory index n2 + n*9 + 9 becomes controller index 2 + n2 + n*9;
                    // row 2, column 8 is player index 35 at controller index 28.
                    this.addChild(new Slot(playerInventory, n2 + n * 9 + 9, 8 + n2 * 18, 84 + n * 18));
                    ++n2;
                }
                ++n;
            }
        }
        n = 0;
        while (n < 9) {
            // Hotbar indices 0 to 8 land at controller indices 29 to 37, so the player range ends
            // before 38.
            this.addChild(new Slot(playerInventory, n, 8 + n * 18, 142));
            ++n;
            if (arrstring2 == null) {
                break;
            }
        }
    }

    @Override
    public void releaseTarget(EntityPlayer player) {
        super.releaseTarget(player);
        if (ResourceStrings.getStrings() != null) {
            // On a remote world the method returns before attachChildren, so no contents are
            // handed back there.
            if (this.tileEntity.isRemote) {
                return;
            }
            this.attachChildren(player, this.tileEntity, this.resultInventory);
        }
        this.attachChildren(player, this.tileEntity, this.fuelInventory);
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        String[] arrstring = ResourceStrings.getStrings();
        boolean bl = this.tileEntity.getBlockState(this.position).getBlock() instanceof TriggerBlock;
        String[] arrstring2 = arrstring;
        if (arrstring2 == null) {
            return bl;
        }
        if (!bl) return false;
        double d = player.getDistanceSq(this.position.getX() + 0.5, this.position.getY() + 0.5, this.position.getZ() + 0.5);
        // The distance is measured to the block centre (+0.5 on each axis); 64 is 8 squared, so a
        // player 8 blocks away still passes and one 8.1 away fails.
        return d <= 64.0;
    }

    /**
     * Returns a copy of the slot's stack as it was before the move, or ItemStack.EMPTY when the
     * slot is empty, rebalance refuses the move, or nothing moved.
     */
    @Override
    public ItemStack getChildValue(EntityPlayer player, int index) {
        String[] arrstring = ResourceStrings.getStrings();
        ItemStack itemStack = ItemStack.EMPTY;
        String[] arrstring2 = arrstring;
        Slot slot = this.children.get(index);
        if (arrstring2 == null) {
            ItemStack itemStack2 = slot.getStack();
            itemStack2.copy();
            slot.putStack(ItemStack.EMPTY);
            return itemStack;
        }
        if (slot != null && slot.hasStack()) {
            ItemStack itemStack2 = slot.getStack();
            itemStack = itemStack2.copy();
            if (index == 1) {
                // Slot 1 moves into the player range 2 to 38 with the flag set to true, then
                // onSlotChange is told the before and after stacks.
                if (!this.rebalance(itemStack2, 2, 38, true)) {
                    return ItemStack.EMPTY;
                }
                slot.onSlotChange(itemStack2, itemStack);
            } else if (index != 0) {
                // Player slots 2 to 37 move only into slot 0, the range 0 to 1.
                if (index >= 2 && index < 38 && !this.rebalance(itemStack2, 0, 1, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.rebalance(itemStack2, 2, 38, false)) {
                return ItemStack.EMPTY;
            }
            // A source emptied by the move is replaced with EMPTY; otherwise the slot is only
            // marked as changed.
            if (itemStack2.isEmpty()) {
                slot.putStack(ItemStack.EMPTY);
            } else {
                slot.onSlotChanged();
            }
            // An unchanged count means rebalance moved nothing, for example 10 before and 10
            // after, so EMPTY is returned.
            if (itemStack2.getCount() == itemStack.getCount()) {
                return ItemStack.EMPTY;
            }
            slot.takeStack(player, itemStack2);
        }
        return itemStack;
    }

    static {
        // Sets label before any instance exists, since resultInventory passes it to
        // SimpleContainer, and rewrites each character of the alias arrc2 in place before
        // interning.
        char[] arrc = "".toCharArray();
        int n = arrc.length;
        int n2 = 0;
        int n3 = n;
        char[] arrc2 = arrc;
        int n4 = 74;
        int n5 = n <= 1 ? 0 : 1;
        int n6;
        int n7;
        char[] arrc3;
        while (true) {
            if (n5 == 0) {
                int n8 = n4;
                arrc3 = arrc2;
                int n9 = n2;
                while (true) {
                    n6 = n9;
                    n7 = n8;
                    int n10 = arrc2[n2];
                    int n11 = n2;
                    int n12 = 0;
                    switch (n11 % 7) {
                        case 0: {
                            n12 = 21;
                            break;
                        }
                        case 1: {
                            n12 = 126;
                            break;
                        }
                        case 2: {
                            n12 = 5;
                            break;
                        }
                        case 3: {
                            n12 = 23;
                            break;
                        }
                        case 4: {
                            n12 = 21;
                            break;
                        }
                        case 5: {
                            n12 = 39;
                            break;
                        }
                        default: {
                            n12 = 38;
                        }
                    }
                    arrc2[n6] = (char) (n10 ^ (n7 ^ n12));
                    ++n2;
                    if (n4 != 0) break;
                    n8 = n4;
                    char[] arrc4 = arrc2;
                    n9 = n4;
                    arrc2 = arrc4;
                }
                n5 = 1;
                continue;
            }
            n6 = n3;
            arrc3 = arrc2;
            n7 = n4;
            n3 = n6;
            if (n6 > n2) {
                n5 = 0;
                continue;
            }
            break;
        }
        label = new String(arrc).intern();
    }
}
