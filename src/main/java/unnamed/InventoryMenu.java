/*
 * Builds a player menu made of a result slot, a 3x3 crafting grid, four armor slots, the main
 * inventory and the hotbar, then moves stacks between those groups on quick transfer. Each
 * addChild call appends, so the order of construction fixes the child indices that getChildValue
 * and the armor lookup depend on. The grid and result inventories are shared by the child slots
 * and are passed on by refreshAll and releaseTarget.
 */
package unnamed;

public class InventoryMenu extends AbstractController {
   /**
    * Armor rows run top to bottom: child 10 + l gets SLOT_ORDER[l] with inventory index 39 - l, so
    * HEAD sits at child 10 and inventory index 39.
    */
   private static final EquipmentSlot[] SLOT_ORDER = new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
   public ItemGrid craftMatrix = new ItemGrid(this, 3, 3);
   public InventoryBasic craftResult = new InventoryBasic();
   public boolean smallMenu;
   private final EntityPlayer owner;

   public InventoryMenu(PlayerInventory inventory, boolean smallMenuIn, EntityPlayer owner) {
      // Read once. When it is false, each loop below stops early: the grid and main-inventory
      // loops add nothing, and the armor and hotbar loops add only their first slot before they
      // break.
      boolean enabled = Flags.isEnabled();
      this.smallMenu = smallMenuIn;
      this.owner = owner;
      // Added before anything else, so the result is always child 0, at result-inventory index 0.
      this.addChild(new BoundedSlotCursor(inventory.player, this.craftMatrix, this.craftResult, 0, 154, 37));

      int l;
      int i1;
      for(l = 0; l < 3; ++l) {
         if (!enabled) {
            break;
         }

         for(i1 = 0; i1 < 3; ++i1) {
            // Grid indices run row by row from 0 to 8, with cells 18 pixels apart starting at (80,
            // 18).
            this.addChild(new Slot(this.craftMatrix, i1 + l * 3, 80 + i1 * 18, 18 + l * 18));
         }
      }

      EquipmentSlot entityequipmentslot;
      for(l = 0; l < 4; ++l) {
         entityequipmentslot = SLOT_ORDER[l];
         this.addChild(new ArmorSlot(this, inventory, 36 + (3 - l), 8, 8 + l * 18, entityequipmentslot));
         if (!enabled) {
            break;
         }
      }

      for(l = 0; l < 3; ++l) {
         if (!enabled) {
            break;
         }

         for(i1 = 0; i1 < 9; ++i1) {
            // Main inventory uses indices 9 to 35, and row l starts at (l + 1) * 9; for example,
            // row 2 covers 27 to 35.
            this.addChild(new Slot(inventory, i1 + (l + 1) * 9, 8 + i1 * 18, 84 + l * 18));
         }
      }

      for(l = 0; l < 9; ++l) {
         // The hotbar takes inventory indices 0 to 8 in one row at y 142.
         this.addChild(new Slot(inventory, l, 8 + l * 18, 142));
         if (!enabled) {
            break;
         }
      }

   }

   @Override
   public void refreshAll(SelectionListAccess container) {
      this.syncSlot(this.owner.world, this.owner, this.craftMatrix, this.craftResult);
   }

   @Override
   public void releaseTarget(EntityPlayer playerIn) {
      boolean disabled = Flags.isDisabled();
      super.releaseTarget(playerIn);
      // With the flag on, the result is cleared and a remote world returns here, so only a
      // non-remote world reaches attachChildren with the grid.
      if (!disabled) {
         this.craftResult.clear();
         if (playerIn.world.isRemote) {
            return;
         }
      }

      this.attachChildren(playerIn, playerIn.world, this.craftMatrix);
   }

   @Override
   public boolean canAccept(EntityPlayer playerIn) {
      return true;
   }

   @Override
   public ItemStack getChildValue(EntityPlayer playerIn, int index) {
      ItemStack itemstack = ItemStack.EMPTY;
      Slot slot = this.children.get(index);
      // The copy kept in itemstack holds the original count, so it can be compared after rebalance
      // has drawn from itemstack1.
      if (slot != null && slot.hasStack()) {
         ItemStack itemstack1 = slot.getStack();
         itemstack = itemstack1.copy();
         EquipmentSlot entityequipmentslot = Entity3.getSlotForItem(itemstack);
         // 0: result, 1-9: crafting grid, 10-13: armor, 14-40: main inventory, 41-49: hotbar
         if (index == 0) {
            // Output from the result goes to children 14 to 49 and is the only call that passes
            // true. A false return means nothing was placed and ends the transfer.
            if (!this.rebalance(itemstack1, 14, 50, true)) {
               return ItemStack.EMPTY;
            }

            slot.onSlotChange(itemstack1, itemstack);
         } else if (index >= 1 && index < 10) {
            if (!this.rebalance(itemstack1, 14, 50, false)) {
               return ItemStack.EMPTY;
            }
         } else if (index >= 10 && index < 14) {
            if (!this.rebalance(itemstack1, 14, 50, false)) {
               return ItemStack.EMPTY;
            }
         } else if (entityequipmentslot.getSlotType() == SlotType.ARMOR && !this.children.get(13 - entityequipmentslot.getIndex()).hasStack()) {
            int armorIndex = 13 - entityequipmentslot.getIndex();
            if (!this.rebalance(itemstack1, armorIndex, armorIndex + 1, false)) {
               return ItemStack.EMPTY;
            }
         } else if (index >= 14 && index < 41) {
            if (!this.rebalance(itemstack1, 41, 50, false)) {
               return ItemStack.EMPTY;
            }
         } else if (index >= 41 && index < 50) {
            if (!this.rebalance(itemstack1, 14, 41, false)) {
               return ItemStack.EMPTY;
            }
         } else if (!this.rebalance(itemstack1, 14, 50, false)) {
            return ItemStack.EMPTY;
         }

         if (itemstack1.isEmpty()) {
            slot.putStack(ItemStack.EMPTY);
         } else {
            slot.onSlotChanged();
         }

         // No items moved, so EMPTY is returned.
         if (itemstack1.getCount() == itemstack.getCount()) {
            return ItemStack.EMPTY;
         }

         ItemStack itemstack2 = slot.onTake(playerIn, itemstack1);
         if (index == 0) {
            // For the result slot, the stack that onTake returns is dropped by the player.
            playerIn.dropItem(itemstack2, false);
         }
      }

      return itemstack;
   }

   @Override
   public boolean accepts(ItemStack stack, Slot slotIn) {
      // Refuses the result slot, then defers to the superclass rule.
      return slotIn.inventory != this.craftResult && super.accepts(stack, slotIn);
   }
}
