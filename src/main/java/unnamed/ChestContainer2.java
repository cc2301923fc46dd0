package unnamed;

public class ChestContainer2 extends AbstractController
{
    private final SelectionListAccess view;

    /**
     * Slot order is fixed: view slots first, then the player's 27 main-row slots, then 9 hotbar
     * slots. getChildValue treats every index below the view's slot count as a view slot, so it
     * depends on this order.
     */
    public ChestContainer2(PlayerInventory holder, SelectionListAccess view, EntityPlayer player)
    {
        this.view = view;
        boolean bool = ControlFlags.isShortened();

        view.removeEntry(player);

        // Top edge of the player's main rows. Row j sits at y = 51 + j*18, so row 2 is at y 87.
        int i = 51;
        int j = 0;

        // With the flag set only the first view slot and the first hotbar slot are added
        while (true)
        {
            if (j < view.getSlotCount())
            {
                this.addChild(new Slot(view, j, 44 + j * 18, 20));
                ++j;

                if (bool)
                {
                    break;
                }

                continue;
            }

            j = 0;
            break;
        }

        while (true)
        {
            if (j < 3 && !bool)
            {
                int k = 0;

                while (k < 9)
                {
                    // Holder indices skip the hotbar. Row 0 column 0 maps to index 9, and row 2
                    // column 8 maps to index 35.
                    this.addChild(new Slot(holder, k + j * 9 + 9, 8 + k * 18, j * 18 + i));
                    ++k;
                }

                ++j;
                continue;
            }

            j = 0;
            break;
        }

        while (j < 9)
        {
            this.addChild(new Slot(holder, j, 8 + j * 18, 109));
            ++j;

            if (bool)
            {
                break;
            }
        }
    }

    /**
     * Return whether this inventory can be interacted with by the given player.
     */
    @Override
    public boolean canAccept(EntityPlayer playerIn)
    {
        return this.view.addEntry(playerIn);
    }

    /**
     * Handle when the stack in slot {@code index} is shift-clicked. Normally this moves the stack between the player
     * inventory and the other inventory(s).
     */
    @Override
    public ItemStack getChildValue(EntityPlayer playerIn, int index)
    {
        boolean bool = ControlFlags.isEnabled();

        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.children.get(index);

        // With the flag off the slot is cleared and its former stack is returned
        if (!bool)
        {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            slot.putStack(ItemStack.EMPTY);
            return itemstack;
        }

        if (slot != null && slot.hasStack())
        {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();

            // A view stack moves into the player slots after the view, searched with the true
            // flag. A player stack moves into the view range.
            if (index < this.view.getSlotCount())
            {
                if (!this.rebalance(itemstack1, this.view.getSlotCount(), this.children.size(), true))
                {
                    return ItemStack.EMPTY;
                }
            }
            else if (!this.rebalance(itemstack1, 0, this.view.getSlotCount(), false))
            {
                return ItemStack.EMPTY;
            }

            // If the move used up the whole stack, the slot is set to EMPTY. Otherwise the slot is
            // told its stack changed.
            if (itemstack1.computeEmpty())
            {
                slot.putStack(ItemStack.EMPTY);
            }
            else
            {
                slot.onSlotChanged();
            }
        }

        return itemstack;
    }

    @Override
    public void releaseTarget(EntityPlayer playerIn)
    {
        super.releaseTarget(playerIn);
        this.view.insertEntry(playerIn);
    }
}
