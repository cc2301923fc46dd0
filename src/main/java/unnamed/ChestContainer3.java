/*
 * Builds a scrollable chest view of 45 display slots, as 5 rows of 9, over
 * OpenScreenPacket.itemInventory, plus a row of player slots. The backing list `inventory` can be
 * longer than 45 entries. setScrollOffset maps a scroll fraction to a starting row and copies the
 * matching list entries into the display slots. Most behaviour branches on the Flags checks.
 */
package unnamed;

public class ChestContainer3 extends AbstractController {
    public FilledList inventory;

    /**
     * With the primary flag the constructor adds 45 grid slots, then 9 player slots, then shows
     * row 0. Without it, only player slot 0 is added and it returns before scrolling.
     */
    public ChestContainer3(EntityPlayer entityplayer) {
        boolean bool = Flags.checkPrimary();

        inventory = FilledList.newEmpty();

        PlayerInventory playerinventory = entityplayer.inventory;

        if (bool) {
           for(int j = 0; j < 5; j++) {
              for(int k = 0; k < 9; k++) {
                 // Index j*9+k runs 0..44 in 18-pixel steps; j=1, k=2 gives index 11 at (45, 36).
                 this.addChild(new Slot(OpenScreenPacket.itemInventory, j * 9 + k, 9 + k * 18, 18 + j * 18));
              }
           }
        }

        int l = 0;

        while(l < 9) {
           this.addChild(new Slot(playerinventory, l, 9 + l * 18, 112));
           ++l;
           if (!bool) {
              return;
           }
        }

        this.setScrollOffset(0.0F);
     }

    @Override
    public boolean canAccept(EntityPlayer entityplayer) {
        return true;
    }

    public void setScrollOffset(float f) {
       // The starting row is the scroll fraction times the rows beyond the 5 visible ones,
       // rounded. With 100 items there are 12 rows, so 7 extra; f=0.5 gives (int)(3.5+0.5)=4.
       int i = (int) (f * (((this.inventory.size() + 9 - 1) / 9) - 5) + 0.5);
       boolean flag = Flags.checkSecondary();
       if (flag) {
          return;
       }

       // Lists shorter than 45 give a negative row; with 20 items (3 rows) and f=1, (int)(-1.5) is
       // -1, raised here to 0.
       if (i < 0) {
          i = 0;
       }

       // fills the 5 visible rows of 9 from the scrolled position
       for(int i1 = 0; i1 < 5; i1++) {
          for(int j = 0; j < 9; j++) {
             // k indexes the backing list and j1 the display slot; with i=4, display slot 0 shows
             // list entry 36.
             int k = j + (i1 + i) * 9;
             SimpleContainer e;
             int j1;
             ItemStack stack;
             if (k >= 0 && k < this.inventory.size()) {
                e = OpenScreenPacket.itemInventory;
                j1 = j + i1 * 9;
                stack = (ItemStack) this.inventory.get(k);
             } else {
                e = OpenScreenPacket.itemInventory;
                j1 = j + i1 * 9;
                stack = ItemStack.EMPTY;
             }

             e.setSlot(j1, stack);
          }
       }
    }

    /**
     * With the primary flag this is true once the list exceeds the 45 visible entries; otherwise
     * it is true for an odd size.
     */
    public boolean hasExtraRow() {
       boolean flag = Flags.checkPrimary();
       int size = this.inventory.size();
       if (!flag) {
          return (size & 1) != 0;
       } else {
          return size > 45;
       }
    }

    @Override
    public ItemStack getChildValue(EntityPlayer entityplayer, int slotIndex) {
	   boolean bool = Flags.checkPrimary();
	   if (!bool) {
	      if (slotIndex < this.children.size() - 9) {
	         Slot slot = this.children.get(slotIndex);
	         slot.setStack(ItemStack.EMPTY);
	      }

	      // this path never returns normally
	      while (true) {
	         Object stack = ItemStack.EMPTY;
	         ((Slot) stack).setStack(ItemStack.EMPTY);
	      }
	   }

	   // Only the last 9 children, the player row, are handled; the slot is cleared and EMPTY is
	   // always returned.
	   if (slotIndex < this.children.size() - 9 || slotIndex >= this.children.size()) {
	      return ItemStack.EMPTY;
	   }

	   Slot slot = this.children.get(slotIndex);
	   if (slot != null && slot.hasStack()) {
	      slot.setStack(ItemStack.EMPTY);
	   }

	   return ItemStack.EMPTY;
	 }

    @Override
    public boolean accepts(ItemStack itemstack, Slot slot) {
       // With the secondary flag only odd slot indices accept; otherwise only indices above 90.
       boolean bool = Flags.checkSecondary();
       if (bool) {
          return (slot.slotIndex & 1) != 0;
       } else {
          return slot.slotIndex > 90;
       }
   }

    /**
     * Player-inventory slots pass. Under the primary flag, other slots also need slotIndex above
     * 90 and slotNumber at most 162.
     */
    public boolean isValid(Slot slot) {
       boolean bool1 = Flags.checkPrimary();
       boolean flag = slot.inventory instanceof PlayerInventory;

       if (!bool1) {
          return flag;
       }

       if (flag) {
          return true;
       }

       return slot.slotIndex > 90 && slot.slotNumber <= 162;
    }
 }
