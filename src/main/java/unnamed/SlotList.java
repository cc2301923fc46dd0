/*
 * Manages three item slots for a player in a world: slots 0 and 1 are inputs, and slot 2 holds a
 * result looked up in the owner's range list. Changing an input through setSlot or getSlotAt calls
 * update. update clears current, searches the list with both input orders and the depth, writes
 * the found result into slot 2, and tells the owner. Taking from a filled slot 2 removes the whole
 * stack. addEntry accepts only the player the owner reports as its customer.
 */
package unnamed;

import java.util.Iterator;

public class SlotList implements SelectionListAccess {
   private final World3 owner;
   /**
    * Three slots, each starting as ItemStack.EMPTY.
    */
   private final FilledList slots = FilledList.repeat(3, ItemStack.EMPTY);
   private final EntityPlayer parent;
   /**
    * The entry whose result sits in slot 2, or null when nothing matched; update resets it first.
    */
   private Current current;
   /**
    * Passed to each lookup; setDepth reruns update so the result follows the new depth.
    */
   private int depth;
   private static final String label = "".intern();

   public SlotList(EntityPlayer parent, World3 owner) {
      super();
      this.parent = parent;
      this.owner = owner;
   }

   @Override
   public int getSlotCount() {
      return this.slots.size();
   }

   @Override
   public boolean isEmpty2() {
      boolean normal = Flags.primary();
      Iterator iterator = this.slots.iterator();

      boolean empty;
      while(iterator.hasNext()) {
         ItemStack stack = (ItemStack)iterator.next();
         empty = stack.isEmpty();
         // with the flag off too, the first filled slot answers
         if (!normal && !empty) {
            return empty;
         }

         if (!empty) {
            return false;
         }
      }

      // Reached only when every slot is empty.
      empty = true;
      return empty;
   }

   @Override
   public ItemStack getSlot(int index) {
      return (ItemStack)this.slots.get(index);
   }

   @Override
   public ItemStack getSlotAt(int index, int count) {
      boolean alternate = Flags.secondary();
      ItemStack stack = (ItemStack)this.slots.get(index);
      // takes the whole stack: slot 0 in the alternate mode, a filled slot 2 otherwise
      boolean takeAll = alternate ? index == 0 : index == 2 && !stack.isEmpty();
      if (takeAll) {
         // Passing the stack's own count removes the stack entirely.
         return ItemStackHelper.splitStack(this.slots, index, stack.getCount());
      }

      ItemStack taken = ItemStackHelper.splitStack(this.slots, index, count);
      // A partial take reruns update only when something was actually removed from a slot that
      // testBit marks.
      if (!alternate && !taken.isEmpty() && this.testBit(index)) {
         this.update();
      }

      return taken;
   }

   // tells whether a change of this slot needs the result to be worked out again
   private boolean testBit(int index) {
      if (Flags.secondary()) {
         // In the alternate mode odd indices count, so slot 1 does but slots 0 and 2 do not.
         return (index & 1) != 0;
      }

      return index == 0 || index == 1;
   }

   @Override
   public ItemStack peekSlot(int index) {
      // Removes and returns the stack without running update.
      return ItemStackHelper.removeStack(this.slots, index);
   }

   @Override
   public void setSlot(int index, ItemStack stack) {
      boolean alternate = Flags.secondary();
      this.slots.set(index, stack);
      if (alternate) {
         if (stack.isEmpty() && this.testBit(index)) {
            this.update();
         }

         return;
      }

      // Caps an oversized stack at 64 by changing the caller's stack object itself.
      if (!stack.isEmpty() && stack.getCount() > this.getCapacity()) {
         stack.setCount(this.getCapacity());
      }

      // Writing slot 2 does not recurse because testBit is false for it; update writes its result
      // through this method.
      if (this.testBit(index)) {
         this.update();
      }
   }

   @Override
   public String getLabel() {
      return label;
   }

   @Override
   public boolean isDirty() {
      return false;
   }

   @Override
   public Packet2 createError() {
      // Because isDirty returns false, this always builds the translation form.
      return (this.isDirty() ? new ErrorWithMessage(this.getLabel()) : new ChatComponentTranslation(this.getLabel(), new Object[0]));
   }

   @Override
   public int getCapacity() {
      return 64;
   }

   @Override
   public boolean addEntry(EntityPlayer player) {
      return this.owner.getCustomer() == player;
   }

   @Override
   public void removeEntry(EntityPlayer player) {
   }

   @Override
   public void insertEntry(EntityPlayer player) {
   }

   @Override
   public boolean replaceSlot(int index, ItemStack stack) {
      return true;
   }

   @Override
   public void clearSlots() {
      this.update();
   }

   public void update() {
      boolean normal = Flags.primary();
      this.current = null;
      ItemStack first = (ItemStack)this.slots.get(0);
      ItemStack second = (ItemStack)this.slots.get(1);
      // In normal mode a lone item in slot 1 is treated as the first input. Example: slot 0 is
      // empty and slot 1 holds a stack, so first becomes that stack and second becomes empty.
      if (normal && first.isEmpty()) {
         first = second;
         second = ItemStack.EMPTY;
      }

      // With no input the result is cleared, and in normal mode the method returns before the
      // owner is notified.
      if (first.isEmpty()) {
         this.setSlot(2, ItemStack.EMPTY);
         if (normal) {
            return;
         }
      }

      if (!normal) {
         // with the flag off the list is asked for once before the lookup below
         this.owner.getRangeList(this.parent);
      }

      RangeList list = this.owner.getRangeList(this.parent);
      // When the list is null, slot 2 keeps its old contents even though current is already null.
      if (list != null) {
         // The inputs are tried in order, then swapped when the second is filled; a disabled entry
         // counts as no match.
         Current found = list.findEntry(first, second, this.depth);
         if (found != null && !found.isDisabled()) {
            this.current = found;
            this.setSlot(2, found.getResult().copy());
         } else if (!second.isEmpty()) {
            found = list.findEntry(second, first, this.depth);
            if (found != null && !found.isDisabled()) {
               this.current = found;
               this.setSlot(2, found.getResult().copy());
            } else {
               this.setSlot(2, ItemStack.EMPTY);
            }
         } else {
            this.setSlot(2, ItemStack.EMPTY);
         }
      }

      this.owner.onResultChanged(this.getSlot(2));
   }

   public Current getCurrent() {
      return this.current;
   }

   public void setDepth(int depth) {
      this.depth = depth;
      this.update();
   }

   @Override
   public int findSlotIndex(int index) {
      return 0;
   }

   @Override
   public void swapSlots(int first, int second) {
   }

   @Override
   public int getSelectedIndex() {
      return 0;
   }

   @Override
   public void compact() {
      // Clears the slots without calling update, so current is not reset.
      this.slots.clear();
   }
}
