/*
 * List of hotbar-size ItemStack slots that starts filled with ItemStack.EMPTY and is saved to and
 * loaded from an NBT list by index. Each loop stops after slot 0 when Flags.check() returns false.
 */
package unnamed;

import java.util.ArrayList;

public class SlotList2 extends ArrayList
{
    /**
     * Read once, when the class loads.
     */
    public static final int size = PlayerInventory.getHotbarSize();

    public SlotList2()
    {
        super();
        boolean flag = Flags.check();

        this.ensureCapacity(size);

        for (int i = 0; i < size; ++i)
        {
            this.add(ItemStack.EMPTY);

            if (!flag)
            {
                return;
            }
        }
    }

    public ListTag writeToNbt()
    {
        ListTag tags = new ListTag();

        // When Flags.isDisabled() is true, an empty tag is returned.
        if (!Flags.isDisabled())
        {
            for (int i = 0; i < size; ++i)
            {
                tags.add(((ItemStack)this.get(i)).save(new NbtCompound()));
            }
        }

        return tags;
    }

    public void readFromNbt(ListTag list)
    {
        boolean flag = Flags.check();

        for (int i = 0; i < size; ++i)
        {
            // Slot i takes compound i, matching the order writeToNbt writes.
            this.set(i, new ItemStack(list.getCompound(i)));

            if (!flag)
            {
                break;
            }
        }
    }

    @Override
    public boolean isEmpty()
    {
        boolean flag = Flags.check();

        for (int i = 0; i < size; ++i)
        {
            // Any non-empty slot makes the list non-empty; with the flag false only slot 0 is
            // checked.
            if (!((ItemStack)this.get(i)).isEmpty())
            {
                return false;
            }

            if (!flag)
            {
                break;
            }
        }

        return true;
    }

}
