package unnamed;

import java.util.Random;

/** The contents of a dispensing block: nine slots, handed out one picked at random. */
public class ChunkTable extends LootContainerEntity {
    private static final Random RNG = new Random();
    private final ItemStack[] items = new ItemStack[9];

    public ChunkTable() {
        java.util.Arrays.fill(this.items, ItemStack.EMPTY);
    }

    /** A slot picked at random among the filled ones; -1 when all are empty. */
    public int getSize() {
        int slot = -1;
        int filled = 1;
        for (int i = 0; i < this.items.length; ++i) {
            if (!this.items[i].isEmpty() && RNG.nextInt(filled++) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
        this.markDirty();
    }

    /** Puts the stack into the first empty slot; answers the slot, or -1 when none is free. */
    public int insert(ItemStack stack) {
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i].isEmpty()) {
                this.setItem(i, stack);
                return i;
            }
        }
        return -1;
    }
}
