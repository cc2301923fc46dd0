/*
 * Holds a list of Current entries, each with a first input, an optional second input, an output, a
 * lock flag, a use count and a stock. findEntry matches offered stacks against the entries, and
 * overlaps does the per-stack comparison. write and read move the list through a PacketBuffer and
 * must keep the same field order. load and save store it in NBT as a list under listKey.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class RangeList extends ArrayList<Current> {
    /**
     * Save and load both use this key, so the list only round-trips while the two use the same
     * value.
     */
    private static final String listKey;

    static {
        // Decodes the stored list key
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int salt;
            switch (i % 7) {
                case 0:
                    salt = 18;
                    break;
                case 1:
                    salt = 44;
                    break;
                case 2:
                    salt = 106;
                    break;
                case 3:
                    salt = 43;
                    break;
                case 4:
                    salt = 86;
                    break;
                case 5:
                    salt = 44;
                    break;
                default:
                    salt = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (125 ^ salt));
            i++;
        } while (i < chars.length);
        listKey = new String(chars).intern();
    }

    public RangeList() {}

    public RangeList(NbtCompound nbt) {
        load(nbt);
    }

    /**
     * An id from 1 to size minus 1 checks only that entry and returns null if it fails. Any other
     * id scans every entry, and the first match wins. Counts are minimums: an offered stack of 3
     * against a first input of 4 fails.
     */
    @Nullable
    public Current findEntry(ItemStack rec, ItemStack rec2, int id) {
        if (id > 0 && id < this.size()) {
            Current current = this.get(id);
            if (!this.overlaps(rec, current.getFirstInput())) {
                return null;
            }
            // Rejects a second stack offered to an entry that has no second input, and an entry's
            // second input the offered second stack does not match. When neither side has a second
            // stack, the check passes.
            if ((!rec2.isEmpty() || current.hasSecondInput())
                    && (!current.hasSecondInput() || !this.overlaps(rec2, current.getSecondInput()))) {
                return null;
            }
            if (rec.getCount() < current.getFirstInput().getCount()) {
                return null;
            }
            if (current.hasSecondInput() && rec2.getCount() < current.getSecondInput().getCount()) {
                return null;
            }
            return current;
        }
        for (int i = 0; i < this.size(); i++) {
            Current current = this.get(i);
            if (this.overlaps(rec, current.getFirstInput())
                    && rec.getCount() >= current.getFirstInput().getCount()) {
                // An entry with no second input matches only when no second stack is offered.
                if (!current.hasSecondInput() && rec2.isEmpty()) {
                    return current;
                }
                if (current.hasSecondInput()
                        && this.overlaps(rec2, current.getSecondInput())
                        && rec2.getCount() >= current.getSecondInput().getCount()) {
                    return current;
                }
            }
        }
        return null;
    }

    /**
     * The argument order matters: rec is the offered stack and rec2 is the entry's stack. An
     * untagged entry stack accepts an offered stack with any tag, while a tagged one needs a
     * tagged offered stack that nbtEquals accepts.
     */
    private boolean overlaps(ItemStack rec, ItemStack rec2) {
        if (!ItemStack.areItemsEqual(rec, rec2)) {
            return false;
        }
        if (!rec2.hasTag()) {
            return true;
        }
        if (!rec.hasTag()) {
            return false;
        }
        return ProfileNbt.nbtEquals(rec2.getTag(), rec.getTag(), false);
    }

    public void write(PacketBuffer pak) {
        // The count goes out as one unsigned byte, and read masks it back to 0 to 255.
        pak.writeByte((byte) (this.size() & 0xff));
        for (int i = 0; i < this.size(); i++) {
            Current current = this.get(i);
            pak.writeItemStack(current.getFirstInput());
            pak.writeItemStack(current.getOutput());
            ItemStack second = current.getSecondInput();
            // The flag tells read whether a second stack follows.
            pak.writeBoolean(!second.isEmpty());
            if (!second.isEmpty()) {
                pak.writeItemStack(second);
            }
            pak.writeBoolean(current.isLocked());
            pak.writeInt(current.getUses());
            pak.writeInt(current.getStock());
        }
    }

    public static RangeList read(PacketBuffer pak) throws IOException {
        RangeList rangeList = new RangeList();
        // Fields are read in the order write sends them: first input, output, second-input flag
        // and stack, lock flag, uses, stock.
        int count = pak.readByte() & 0xff;
        for (int id = 0; id < count; id++) {
            ItemStack item1 = pak.readItemStack();
            ItemStack item2 = pak.readItemStack();
            ItemStack itemStack = ItemStack.EMPTY;
            boolean hasSecond = pak.readBoolean();
            if (hasSecond) {
                itemStack = pak.readItemStack();
            }
            boolean doNotReplace = pak.readBoolean();
            int uses = pak.readInt();
            int stock = pak.readInt();
            // The constructor takes the second input before the output, so item2, the output, goes
            // third.
            Current entry = new Current(item1, itemStack, item2, uses, stock);
            if (doNotReplace) {
                entry.lock();
            }
            rangeList.add(entry);
        }
        return rangeList;
    }

    public void load(NbtCompound nbt) {
        // Type 10 asks for a list of compound tags. Entries are appended to whatever the list
        // already holds.
        ListTag tagList = nbt.getList(listKey, 10);
        for (int i = 0; i < tagList.size(); i++) {
            NbtCompound tag = tagList.getCompound(i);
            this.add(new Current(tag));
        }
    }

    public NbtCompound save() {
        NbtCompound nbt = new NbtCompound();
        ListTag tagList = new ListTag();
        for (int i1 = 0; i1 < this.size(); i1++) {
            Current tag = this.get(i1);
            tagList.add(tag.toNbt());
        }
        nbt.setTag(listKey, tagList);
        return nbt;
    }
}
