package unnamed;

/** The enchantments an enchanted book stores, to be passed on to another item, in the book's tag. */
public class EnchantNbt {
    private static final String STORED = "storedEnchantments";
    private static final String ID = "id";
    private static final String LEVEL = "level";

    public static ListTag getStoredEnchantments(ItemStack stack) {
        NbtCompound tag = stack.getTag();
        // Type 10 asks for a list of compounds; without a tag a new list, not attached to the
        // stack, is given.
        return tag != null ? tag.getTagList(STORED, 10) : new ListTag();
    }

    /** Stores the entry on the book; an enchantment stored already keeps the higher of the two levels. */
    /** An enchanted book that stores the one entry. */
    public static ItemStack createStack(EnchantEntry entry) {
        ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
        addEnchantment(stack, entry);
        return stack;
    }

    public static void addEnchantment(ItemStack stack, EnchantEntry entry) {
        ListTag list = getStoredEnchantments(stack);
        int id = BaseMover.getId(entry.enchantment);
        for (int i = 0; i < list.size(); ++i) {
            NbtCompound stored = list.getCompound(i);
            // Ids and levels are kept as shorts, so a level above 32767 wraps when cast.
            if (stored.getShort(ID) == id) {
                if (stored.getShort(LEVEL) < entry.level) {
                    stored.setShort(LEVEL, (short) entry.level);
                }
                // An equal or lower level leaves the stored level as it is; either way no second
                // entry for the enchantment is added.
                return;
            }
        }
        NbtCompound compound = new NbtCompound();
        compound.setShort(ID, (short) id);
        compound.setShort(LEVEL, (short) entry.level);
        list.add(compound);
        // A stack without a tag gets a new one, so the list has somewhere to go.
        NbtCompound tag = stack.getTag();
        if (tag == null) {
            tag = new NbtCompound();
            stack.setTag(tag);
        }
        // The list is put back under the key, which keeps the fresh list made when the stack had
        // none.
        tag.setTag(STORED, list);
    }
}
