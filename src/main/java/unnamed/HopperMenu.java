/*
 * Shows three menu slots (Slot, FuelSlot, GrowingSource) over the player's inventory, mirrors four
 * ContainerView fields to listeners and routes shift-clicks by child index and by the recipe and
 * fuel registries. The constructor, refresh and getChildValue each read ControlFlags.isEnabled on
 * their own. When it is false they build only four children, stop comparing fields and just clear
 * a clicked slot.
 */
package unnamed;

public class HopperMenu extends AbstractController
{
    public ContainerView inventory;
    /**
     * These four fields cache inventory fields 2, 3, 0 and 1 in declaration order, so refresh
     * sends only values that changed since its last pass.
     */
    private int cookTime;
    private int cookTotal;
    private int burnTime;
    private int burnTotal;

    public HopperMenu()
    {
    }

    public HopperMenu(PlayerInventory holder, ContainerView view)
    {
        boolean bool = ControlFlags.isEnabled();
        this.inventory = view;
        // These take child indexes 0, 1 and 2, which getChildValue tests by number.
        this.addChild(new Slot(view, 0, 56, 17));
        this.addChild(new FuelSlot(view, 1, 56, 53));
        this.addChild(new GrowingSource(holder.player, view, 2, 116, 35));
        int i = 0;

        // With the flag off the player's main rows are skipped and only one hotbar slot is added
        while (true)
        {
            if (i < 3 && bool)
            {
                int j = 0;

                while (j < 9)
                {
                    // Holder slots 9 to 35 become children 3 to 29; for example row 1, column 2 is
                    // holder slot 20, drawn at (44, 102).
                    this.addChild(new Slot(holder, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
                    ++j;
                }

                ++i;
                continue;
            }

            i = 0;
            break;
        }

        while (i < 9)
        {
            // Hotbar holder slots 0 to 8 become children 30 to 38 at y 142; with the flag off only
            // holder slot 0 is added, as child 3.
            this.addChild(new Slot(holder, i, 8 + i * 18, 142));
            ++i;

            if (!bool)
            {
                break;
            }
        }
    }

    /**
     * Adds the listener and sends it the current fields of the inventory.
     */
    @Override
    public void addListener(ContainerListener listener)
    {
        super.addListener(listener);
        // The new listener gets every field at once, so later refresh passes only need to send
        // differences.
        listener.sendAllWindowProperties(this, this.inventory);
    }

    /**
     * Looks for changes made in the container, sends them to every listener.
     */
    @Override
    public void refresh()
    {
        boolean bool = ControlFlags.isEnabled();
        super.refresh();
        int i = 0;

        while (true)
        {
            if (i < this.listeners.size())
            {
                ContainerListener containerlistener = this.listeners.get(i);

                // With the flag off only the cook total below is refreshed
                if (!bool)
                {
                    break;
                }

                // The property id sent is the inventory field index, and a value goes out only
                // when it differs from the cached copy.
                if (this.cookTime != this.inventory.getField(2))
                {
                    containerlistener.sendWindowProperty(this, 2, this.inventory.getField(2));
                }

                if (this.burnTime != this.inventory.getField(0))
                {
                    containerlistener.sendWindowProperty(this, 0, this.inventory.getField(0));
                }

                if (this.burnTotal != this.inventory.getField(1))
                {
                    containerlistener.sendWindowProperty(this, 1, this.inventory.getField(1));
                }

                if (this.cookTotal != this.inventory.getField(3))
                {
                    containerlistener.sendWindowProperty(this, 3, this.inventory.getField(3));
                }

                ++i;
                continue;
            }

            // The caches change only after every listener is compared, so all listeners get the
            // same changes; with the flag off and at least one listener, the break skips these
            // three updates.
            this.cookTime = this.inventory.getField(2);
            this.burnTime = this.inventory.getField(0);
            this.burnTotal = this.inventory.getField(1);
            break;
        }

        this.cookTotal = this.inventory.getField(3);
    }

    @Override
    public void onResize(int id, int data)
    {
        // Writes data into the inventory field numbered id, the numbering refresh uses when
        // sending.
        this.inventory.setField(id, data);
    }

    /**
     * Return whether this inventory can be interacted with by the given player.
     */
    @Override
    public boolean canAccept(EntityPlayer playerIn)
    {
        return this.inventory.addEntry(playerIn);
    }

    /**
     * Handle when the stack in slot {@code index} is shift-clicked. Normally this moves the stack between the player
     * inventory and the other inventory(s).
     */
    @Override
    public ItemStack getChildValue(EntityPlayer playerIn, int index)
    {
        ItemStack itemstack = ItemStack.EMPTY;
        boolean bool = ControlFlags.isEnabled();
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

            // From child 2 the stack goes to children 3 to 38 with the last argument true, then
            // onSlotChange gets the remainder and the earlier copy; children 0 and 1 instead go to
            // 3 to 38 with false.
            if (index == 2)
            {
                if (!this.rebalance(itemstack1, 3, 39, true))
                {
                    return ItemStack.EMPTY;
                }

                slot.onSlotChange(itemstack1, itemstack);
            }
            else if (index != 1 && index != 0)
            {
                // A stack with a non-empty registry output, or an Attachable item, is tried only
                // in child 0; otherwise fuel goes to child 1, and other items swap between main
                // rows 3 to 29 and hotbar 30 to 38.
                if (!ChanceRegistry.getInstance().findOutput(itemstack1).computeEmpty()
                        || itemstack1.getItem() instanceof Attachable)
                {
                    if (!this.rebalance(itemstack1, 0, 1, false))
                    {
                        return ItemStack.EMPTY;
                    }
                }
                else if (FuelRegistry.isFuel(itemstack1))
                {
                    if (!this.rebalance(itemstack1, 1, 2, false))
                    {
                        return ItemStack.EMPTY;
                    }
                }
                else if (index >= 3 && index < 30)
                {
                    if (!this.rebalance(itemstack1, 30, 39, false))
                    {
                        return ItemStack.EMPTY;
                    }
                }
                else if (index >= 30 && index < 39)
                {
                    if (!this.rebalance(itemstack1, 3, 30, false))
                    {
                        return ItemStack.EMPTY;
                    }
                }
            }
            else if (!this.rebalance(itemstack1, 3, 39, false))
            {
                return ItemStack.EMPTY;
            }

            // An emptied stack is replaced by EMPTY; a partly moved one stays and the slot is only
            // flagged changed.
            if (itemstack1.computeEmpty())
            {
                slot.putStack(ItemStack.EMPTY);
            }
            else
            {
                slot.onSlotChanged();
            }

            // If a 64 stack is still 64 after rebalance, the counts match, so EMPTY is returned
            // and onTake is skipped.
            if (itemstack1.getCount() == itemstack.getCount())
            {
                return ItemStack.EMPTY;
            }

            slot.onTake(playerIn, itemstack1);
        }

        return itemstack;
    }
}
