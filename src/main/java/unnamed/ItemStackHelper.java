package unnamed;

import java.util.List;

/**
 * Takes stacks out of the slot lists of inventories. The files call each job under several names.
 */
public class ItemStackHelper {
    private ItemStackHelper() {
    }

    /** Takes up to count items off the stack in the slot; EMPTY when the slot is empty or count isn't positive. */
    public static ItemStack getAndSplit(List<?> stacks, int index, int count) {
        // Bounds are checked before the get and cast, so a bad index gives EMPTY rather than an
        // exception.
        if (index < 0 || index >= stacks.size() || ((ItemStack) stacks.get(index)).isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        // The stack stays in its slot, and only split changes what it holds.
        return ((ItemStack) stacks.get(index)).split(count);
    }

    public static ItemStack splitStack(List<?> stacks, int index, int count) {
        return getAndSplit(stacks, index, count);
    }

    public static ItemStack split(List<?> stacks, int index, int count) {
        return getAndSplit(stacks, index, count);
    }

    /** Takes the whole stack out of the slot, leaving it empty. */
    @SuppressWarnings("unchecked")
    public static ItemStack getAndRemove(List<?> stacks, int index) {
        if (index < 0 || index >= stacks.size()) {
            return ItemStack.EMPTY;
        }
        // set returns the slot's previous stack, which may itself be EMPTY. An index out of range
        // leaves the list untouched.
        return (ItemStack) ((List<Object>) stacks).set(index, ItemStack.EMPTY);
    }

    public static ItemStack takeStack(List<?> stacks, int index) {
        return getAndRemove(stacks, index);
    }

    public static ItemStack removeStack(List<?> stacks, int index) {
        return getAndRemove(stacks, index);
    }

    /** Saves the stacks that are not empty, each with its slot number, as the list "stacks". */
    public static NbtCompound saveAllItems(NbtCompound tag, List<?> stacks) {
        ListTag list = new ListTag();
        for (int i = 0; i < stacks.size(); ++i) {
            ItemStack stack = (ItemStack) stacks.get(i);
            if (!stack.isEmpty()) {
                NbtCompound entry = new NbtCompound();
                // The slot is stored as one byte and read back with & 255, so only slots 0 to 255
                // round-trip: slot 200 is written as -56 and read as 200, while slot 256 comes
                // back as 0.
                entry.setByte("slot", (byte) i);
                stack.write(entry);
                list.add(entry);
            }
        }
        // An inventory holding nothing still writes an empty "stacks" list, replacing any earlier
        // one.
        tag.setTag("stacks", list);
        return tag;
    }

    /** Puts the stacks saved by {@link #saveAllItems} back into their slots; slots out of range are skipped. */
    @SuppressWarnings("unchecked")
    public static void loadAllItems(NbtCompound tag, List<?> stacks) {
        ListTag list = tag.getTagList("stacks", 10);
        for (int i = 0; i < list.size(); ++i) {
            NbtCompound entry = list.getCompound(i);
            int slot = entry.getByte("slot") & 255;
            // Loading never empties a slot: slots the tag does not name keep what they held.
            if (slot < stacks.size()) {
                ((List<Object>) stacks).set(slot, new ItemStack(entry));
            }
        }
    }
}
