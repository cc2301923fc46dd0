/*
 * Models a container with five machine slots, added first, followed by the player's main inventory
 * and hotbar slots, and handles shift-click transfer between the two groups. The constructor adds
 * slots in a fixed order, and getChildValue's index ranges depend on that order: 0–4 machine, 5–31
 * main grid, 32–40 hotbar. refresh compares two values read from playerInventory against copies
 * kept from the previous call and notifies listeners only of the values that changed. Slot moves,
 * access checks and the tracked values are all delegated to the shared SelectionListAccess.
 */
package unnamed;

public class PlayerContainer2 extends AbstractController {
   public SelectionListAccess playerInventory;
   public Slot fuelSlot;
   private int prevValue0;
   private int prevValue1;

   public PlayerContainer2() {
      super();
   }

   public PlayerContainer2(PlayerInventory inventory, SelectionListAccess access) {
      super();
      this.playerInventory = access;
      // Slots 0–2 are TrackedFilter slots, slot 3 is kept in fuelSlot for the shift-click test,
      // and slot 4 is an OutputSlot3.
      this.addChild(new TrackedFilter(access, 0, 56, 51));
      this.addChild(new TrackedFilter(access, 1, 79, 58));
      boolean flag = Flags.check();
      this.addChild(new TrackedFilter(access, 2, 102, 51));
      this.fuelSlot = this.addChild(new LimitedSlot(access, 3, 79, 17));
      this.addChild(new OutputSlot3(access, 4, 17, 17));

      for(int row = 0; row < 3; ++row) {
         if(!flag) {
            break;
         }

         for(int column = 0; column < 9; ++column) {
            try {
               // Inventory index column + row * 9 + 9 skips the nine hotbar entries. For example,
               // row 1, column 2 maps to index 20 and is drawn at x 44, y 102.
               this.addChild(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            } catch (ErrorWrapper e) {
               throw rethrow(e);
            }
         }
      }

      for(int column = 0; column < 9; ++column) {
         // Hotbar entries 0–8 are drawn in a single row at y 142, below the main grid.
         this.addChild(new Slot(inventory, column, 8 + column * 18, 142));
         if(!flag) {
            break;
         }
      }

   }

   @Override
   public void addListener(ContainerListener listener) {
      super.addListener(listener);
      listener.onAttached(this, this.playerInventory);
   }

   @Override
   public void refresh() {
      super.refresh();
      boolean flag = Flags.check();

      for(int i = 0; i < this.listeners.size(); ++i) {
         ContainerListener listener = this.listeners.get(i);
         if(!flag) {
            this.prevValue1 = this.playerInventory.findSlotIndex(1);
            return;
         }

         try {
            // A listener is told only about values that differ from the snapshot taken at the end
            // of the previous refresh.
            if(this.prevValue0 != this.playerInventory.findSlotIndex(0)) {
               listener.onSlotChanged(this, 0, this.playerInventory.findSlotIndex(0));
            }

            if(this.prevValue1 != this.playerInventory.findSlotIndex(1)) {
               listener.onSlotChanged(this, 1, this.playerInventory.findSlotIndex(1));
            }
         } catch (ErrorWrapper e) {
            throw rethrow(e);
         }
      }

      // Snapshots are updated only after every listener has been checked, so all listeners are
      // compared against the same previous values.
      this.prevValue0 = this.playerInventory.findSlotIndex(0);
      this.prevValue1 = this.playerInventory.findSlotIndex(1);
   }

   @Override
   public void onResize(int first, int second) {
      this.playerInventory.swapSlots(first, second);
   }

   @Override
   public boolean canAccept(EntityPlayer player) {
      return this.playerInventory.addEntry(player);
   }

   @Override
   public ItemStack getChildValue(EntityPlayer player, int index) {
      ItemStack result = ItemStack.EMPTY;
      boolean flag = Flags.check();
      // Returns a copy of the stack as it was before the move, or EMPTY when nothing moved. A
      // changed count yields the copy.
      Slot slot = this.slots.get(index);
      if(flag && (slot == null || !slot.hasItem())) {
         return result;
      }

      ItemStack stack = slot.getItem();
      result = stack.copy();
      if(!flag) {
         if(index == 0) {
            return ItemStack.EMPTY;
         }

         slot.onSlotChange(stack, result);
         return stack;
      }

      // This test is true exactly for indices below 0 or above 4, meaning the player inventory
      // slots.
      if((index < 0 || index > 2) && index != 3 && index != 4) {
         // player inventory slots: try the container slots first, then the other inventory part
         if(this.fuelSlot.isItemValid(stack)) {
            // The probe ranges are end-exclusive: (3, 4) targets only the fuel slot, and (4, 5)
            // targets only slot 4.
            if(!this.probe(stack, 3, 4, false)) {
               return ItemStack.EMPTY;
            }
         } else if(TrackedFilter.accepts(result) && result.getCount() == 1) {
            if(!this.probe(stack, 0, 3, false)) {
               return ItemStack.EMPTY;
            }
         } else if(OutputSlot3.accepts(result)) {
            if(!this.probe(stack, 4, 5, false)) {
               return ItemStack.EMPTY;
            }
         } else if(index >= 5 && index < 32) {
            if(!this.probe(stack, 32, 41, false)) {
               return ItemStack.EMPTY;
            }
         } else if(index >= 32 && index < 41) {
            if(!this.probe(stack, 5, 32, false)) {
               return ItemStack.EMPTY;
            }
         } else if(!this.probe(stack, 5, 41, false)) {
            return ItemStack.EMPTY;
         }
      } else {
         // container slots move back into the player inventory
         if(!this.probe(stack, 5, 41, true)) {
            return ItemStack.EMPTY;
         }

         slot.onSlotChange(stack, result);
      }

      // probe shrinks the stack in place, so a fully moved stack leaves the slot emptied.
      if(stack.isEmpty()) {
         slot.setStackRaw(ItemStack.EMPTY);
      } else {
         slot.compact();
      }

      // An unchanged count means nothing fit anywhere, so EMPTY is returned instead of the copy.
      if(stack.getCount() == result.getCount()) {
         return ItemStack.EMPTY;
      }

      slot.transfer(player, stack);
      return result;
   }

   /**
    * Returns its argument unchanged so that callers can write throw rethrow(e).
    */
   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
