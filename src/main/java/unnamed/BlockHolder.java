/*
 * Runs an enchanting container with two selection slots, one for the item and one for the stack
 * that pays for it, followed by the player's 36 inventory slots. Whenever the selection changes,
 * refreshAll counts the bookshelves around origin, derives three row costs from seed and stores
 * one preview enchantment per row. writeFields sends these ten values to listeners as numbered
 * properties, and onResize writes received values back. canHandle applies a row by drawing its
 * enchantments again through pickRandom with the same seed, charges the player, then takes a fresh
 * seed and recomputes the rows.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Container handler for enchanting an item with lapis and nearby bookshelves.
 *
 * @see EnchantmentHelper
 */
public class BlockHolder extends AbstractController {
    private final World world;
    private final BlockPos2 origin;
    /**
     * Seeds both the row costs and the per-row enchantment draws, so equal seeds give equal
     * previews and results.
     */
    public int seed;
    private final Random random;
    /**
     * Cost of each of the three rows, where 0 means the row is unavailable.
     */
    public int[] counts;
    /**
     * Preview enchantment id per row, with -1 meaning no preview; metas holds the matching level.
     */
    public int[] ids;
    public int[] metas;
    public SelectionListAccess selection;
    private static final String tag;
    
    public BlockHolder(PlayerInventory i, World w) {
        this(i, w, BlockPos2.ZERO2);
    }
    
    public BlockHolder(PlayerInventory i, World w, BlockPos2 p) {
        this.random = new Random();
        this.counts = new int[3];
        this.ids = new int[] { -1, -1, -1 };
        this.metas = new int[] { -1, -1, -1 };
        this.selection = new SelectionList(this, tag, true, 2);
        this.world = w;
        this.origin = p;
        this.seed = i.player.getRandomSeed();
        // Slot 0 holds the item to enchant and slot 1 the paying stack, so the player slots that
        // follow start at child index 2.
        this.addChild(new OutputSlot(this, this.selection, 0, 15, 47));
        this.addChild(new InputSlot(this, this.selection, 1, 35, 47));
        for (int x = 0; x < 3; ++x) {
            for (int y = 0; y < 9; ++y) {
                // Inventory indexes 9 to 35 form three rows 18 pixels apart; for example x=1, y=2
                // gives index 20 at (44, 102).
                this.addChild(new Slot(i, y + x * 9 + 9, 8 + y * 18, 84 + x * 18));
            }
        }
        for (int x = 0; x < 9; ++x) {
            // Hotbar indexes 0 to 8 sit in one row below the main inventory, so they end up as
            // children 29 to 37.
            this.addChild(new Slot(i, x, 8 + x * 18, 142));
        }
    }
    
    protected void writeFields(ContainerListener listener) {
        listener.setProperty(this, 0, this.counts[0]);
        listener.setProperty(this, 1, this.counts[1]);
        listener.setProperty(this, 2, this.counts[2]);
        // The lowest four bits of seed are cleared before sending; for example 0x1234567F goes out
        // as 0x12345670.
        listener.setProperty(this, 3, this.seed & 0xFFFFFFF0);
        listener.setProperty(this, 4, this.ids[0]);
        listener.setProperty(this, 5, this.ids[1]);
        listener.setProperty(this, 6, this.ids[2]);
        listener.setProperty(this, 7, this.metas[0]);
        listener.setProperty(this, 8, this.metas[1]);
        listener.setProperty(this, 9, this.metas[2]);
    }
    
    @Override
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        this.writeFields(listener);
    }
    
    @Override
    public void refresh() {
        super.refresh();
        for (int i = 0; i < this.listeners.size(); ++i) {
            final ContainerListener listener = this.listeners.get(i);
            this.writeFields(listener);
        }
    }
    
    @Override
    public void onResize(int index, int value) {
        // Indexes mirror writeFields: 0 to 2 are costs, 3 is the seed, 4 to 6 ids and 7 to 9
        // levels; anything else goes to the superclass.
        if (index >= 0 && index <= 2) {
            this.counts[index] = value;
        }
        else if (index == 3) {
            this.seed = value;
        }
        else if (index >= 4 && index <= 6) {
            this.ids[index - 4] = value;
        }
        else if (index >= 7 && index <= 9) {
            this.metas[index - 7] = value;
        }
        else {
            super.onResize(index, value);
        }
    }
    
    @Override
    public void refreshAll(final SelectionListAccess list) {
        if (list == this.selection) {
            final ItemStack i = list.getSlot(0);
            final boolean flag = i.computeEmpty();
            if (!flag && i.isReachable()) {
                // On the remote side the rows are left as they are, so they keep whatever values
                // onResize last received.
                if (this.world.remote) {
                    return;
                }
                // j counts bookshelves on the square ring two blocks out, at heights 0 and 1. A
                // shelf counts only when the neighbour between it and origin is air at both
                // heights. Each of the 16 ring positions belongs to exactly one neighbour, so j is
                // at most 32.
                int j = 0;
                for (int dx = -1; dx <= 1; ++dx) {
                    for (int dz = -1; dz <= 1; ++dz) {
                        if ((dx != 0 || dz != 0) && this.world.isAirAt(this.origin.offset(dz, 0, dx)) && this.world.isAirAt(this.origin.offset(dz, 1, dx))) {
                            if (this.world.getBlockState(this.origin.offset(dz * 2, 0, dx * 2)).getBlock() == Blocks.BOOKSHELF) {
                                ++j;
                            }
                            if (this.world.getBlockState(this.origin.offset(dz * 2, 1, dx * 2)).getBlock() == Blocks.BOOKSHELF) {
                                ++j;
                            }
                            // A diagonal neighbour also covers the two ring positions beside its
                            // corner; for example (1,1) adds (2,1) and (1,2), for up to six
                            // shelves, against two for a straight neighbour.
                            if (dz != 0 && dx != 0) {
                                if (this.world.getBlockState(this.origin.offset(dz * 2, 0, dx)).getBlock() == Blocks.BOOKSHELF) {
                                    ++j;
                                }
                                if (this.world.getBlockState(this.origin.offset(dz * 2, 1, dx)).getBlock() == Blocks.BOOKSHELF) {
                                    ++j;
                                }
                                if (this.world.getBlockState(this.origin.offset(dz, 0, dx * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++j;
                                }
                                if (this.world.getBlockState(this.origin.offset(dz, 1, dx * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++j;
                                }
                            }
                        }
                    }
                }
                // Reseeding makes the three costs depend only on seed, the bookshelf count and the
                // item.
                this.random.setSeed((long)this.seed);
                for (int dx = 0; dx < 3; ++dx) {
                    this.counts[dx] = EnchantmentHelper.getEnchantmentCost(this.random, dx, j, i);
                    this.ids[dx] = -1;
                    this.metas[dx] = -1;
                    // A row needs a cost of at least its number; for example a cost of 2 in row
                    // index 2 is zeroed because that row needs 3.
                    if (this.counts[dx] < dx + 1) {
                        this.counts[dx] = 0;
                    }
                }
                for (int i2 = 0; i2 < 3; ++i2) {
                    if (this.counts[i2] > 0) {
                        final List<EnchantEntry> entries;
                        final List<EnchantEntry> candidates;
                        // pickRandom reseeds with seed plus the row, so this preview comes from
                        // the same list that canHandle will apply later.
                        if ((candidates = (entries = this.pickRandom(i, i2, this.counts[i2]))) != null && !candidates.isEmpty()) {
                            final EnchantEntry entry = entries.get(this.random.nextInt(entries.size()));
                            this.ids[i2] = BaseMover.getById(entry.enchantment);
                            this.metas[i2] = entry.level;
                        }
                    }
                }
                this.refresh();
                return;
            }
            // With an empty or unsuitable item, every row is reset to no cost and no preview.
            for (int k = 0; k < 3; ++k) {
                this.counts[k] = 0;
                this.ids[k] = -1;
                this.metas[k] = -1;
            }
        }
    }
    
    @Override
    public boolean canHandle(final Player player, int id) {
        ItemStack i0 = this.selection.getSlot(0);
        final ItemStack i2 = this.selection.getSlot(1);
        // Row index id costs id + 1 of the second stack; for example the third row (id 2) needs 3.
        final int toCheck = id + 1;
        // the lapis requirement is checked unless the player may fly
        if ((i2.computeEmpty() || i2.getEffectivePoints() < toCheck) && !player.creative.mayFly) {
            return false;
        }
        // Unless mayFly is set, heldSlot must reach both id + 1 and the row's cost.
        if (this.counts[id] <= 0 || i0.computeEmpty() || ((player.heldSlot < toCheck || player.heldSlot < this.counts[id]) && !player.creative.mayFly)) {
            return false;
        }
        if (this.world.remote) {
            return true;
        }
        // This matches the preview because the seed has not changed since refreshAll ran.
        final List<EnchantEntry> entries = this.pickRandom(i0, id, this.counts[id]);
        if (!entries.isEmpty()) {
            player.giveItem(i0, toCheck);
            final boolean flag7 = i0.getItem() == Items.BOOK;
            // A book is replaced by a new enchanted book before writing, and its entries go
            // through EnchantedBookItem rather than writeSlot.
            if (flag7) {
                i0 = new ItemStack(Items.ENCHANTED_BOOK);
                this.selection.setSlot(0, i0);
            }
            for (int index = 0; index < entries.size(); ++index) {
                final EnchantEntry entry = entries.get(index);
                if (flag7) {
                    EnchantedBookItem.writeEnchantment(i0, entry);
                }
                else {
                    i0.writeSlot(entry.enchantment, entry.level);
                }
            }
            if (!player.creative.mayFly) {
                i2.shrink(toCheck);
                if (i2.computeEmpty()) {
                    this.selection.setSlot(1, ItemStack.EMPTY);
                }
            }
            player.award(SoundType.USED);
            if (player instanceof PlayerNeon) {
                CriteriaTriggers.usedItem.trigger((PlayerNeon)player, i0, toCheck);
            }
            // Taking a new seed after use means the next item gets different rows; refreshAll then
            // recomputes them from the current slots.
            this.selection.clearSlots();
            this.seed = player.getRandomSeed();
            this.refreshAll(this.selection);
            this.world.playSound((Player) null, this.origin, SoundEvents.ITEM_PICKUP, SoundCategory.PLAYERS, 1.0f, this.world.random.nextFloat() * 0.1f + 0.9f);
        }
        return true;
    }
    
    private List<EnchantEntry> pickRandom(final ItemStack stack, final int index, final int levels) {
        // The row index is added to seed so that each row draws its own list, one that can be
        // repeated.
        this.random.setSeed((long)(this.seed + index));
        final List<EnchantEntry> list = EnchantmentHelper.selectEnchantments(this.random, stack, levels, false);
        // A book with more than one entry loses one of them, chosen at random.
        if (stack.getItem() == Items.BOOK && list.size() > 1) {
            list.remove(this.random.nextInt(list.size()));
        }
        return list;
    }
    
    public int getCount() {
        final ItemStack itemStack1;
        // Returns the number of points in the paying slot, or 0 when that slot is empty.
        return ((itemStack1 = this.selection.getSlot(1)).computeEmpty() ? 0 : itemStack1.getEffectivePoints());
    }
    
    @Override
    public void releaseTarget(final Player player) {
        super.releaseTarget(player);
        if (this.world.remote) {
            return;
        }
        // Runs only off the remote side; it hands the selection slots to attachChildren for the
        // player.
        this.attachChildren(player, player.world, this.selection);
    }
    
    @Override
    public boolean canAccept(final Player player) {
        // Requires the expected block at origin and the player within 8 blocks of its centre,
        // since 8 squared is 64.
        return this.world.getBlockState(this.origin).getBlock() == Blocks.REQUIRED && player.distanceSqr(this.origin.getX() + 0.5, this.origin.getY() + 0.5, this.origin.getZ() + 0.5) <= 64.0;
    }
    
    @Override
    public ItemStack getChildValue(final Player p, final int i) {
        ItemStack copy = ItemStack.EMPTY;
        final Slot slot;
        if ((slot = this.children.get(i)) == null || !slot.hasItem()) {
            return copy;
        }
        final ItemStack stack = slot.getItem();
        copy = stack.copy();
        if (i == 0) {
            // Indexes 2 to 38 span the 36 player slots that the constructor adds after the two
            // container slots.
            if (!this.rebalance(stack, 2, 38, true)) {
                return ItemStack.EMPTY;
            }
        }
        else if (i == 1) {
            if (!this.rebalance(stack, 2, 38, true)) {
                return ItemStack.EMPTY;
            }
        }
        else if (stack.getItem() == Items.SHIELD && BlockKind.byId(stack.getDamage()) == BlockKind.WHITE) {
            if (!this.rebalance(stack, 1, 2, true)) {
                return ItemStack.EMPTY;
            }
        }
        else {
            // Other items go only into an empty item slot that accepts them.
            if (this.children.get(0).hasItem() || !this.children.get(0).mayPlace(stack)) {
                return ItemStack.EMPTY;
            }
            // A single tagged item moves whole; any other stack gives up one unit and keeps its
            // item and damage.
            if (stack.hasTag() && stack.getEffectivePoints() == 1) {
                this.children.get(0).setItem(stack.copy());
                stack.setCount(0);
            }
            else if (!stack.computeEmpty()) {
                this.children.get(0).setItem(new ItemStack(stack.getItem(), 1, stack.getDamage()));
                stack.shrink(1);
            }
        }
        if (stack.computeEmpty()) {
            slot.setItem(ItemStack.EMPTY);
        }
        else {
            slot.onChanged();
        }
        // An unchanged count means nothing moved, so EMPTY is returned in place of the copy.
        if (stack.getEffectivePoints() == copy.getEffectivePoints()) {
            return ItemStack.EMPTY;
        }
        slot.takeFrom(p, stack);
        return copy;
    }
    
    static {
        // the inventory title is stored encoded
        final char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 7;
                    break;
                case 4:
                    key = 1;
                    break;
                case 5:
                    key = 9;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (19 ^ key));
            index++;
        } while (index < chars.length);
        // Assigned once here and passed to the SelectionList that each constructor creates.
        tag = new String(chars).intern();
    }
}
