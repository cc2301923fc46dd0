package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The statistics that players count up; each item's use has one of its own, made when first asked for. */
public class Achievement {
    /**
     * These maps are plain HashMaps with no locking, so first asks must come from one thread.
     */
    private static final Map<Item, Descriptor> ITEM_STATS = new HashMap<>();
    private static final Map<Block, Descriptor> BLOCK_STATS = new HashMap<>();
    /** The general statistics ({@link RegisteredEntry}), in the order they were registered. Ids are our own, named after the constants. */
    public static final java.util.List<SortValue> ENTRIES = new java.util.ArrayList<>();
    public static final SortValue CHEST_OPENED = new RegisteredEntry("stat.chest_opened", null).register();
    public static final SortValue LEAVE_GAME = new RegisteredEntry("stat.leave_game", null).register();
    public static final SortValue TRAPPED_CHEST_TRIGGERED = new RegisteredEntry("stat.trapped_chest_triggered", null).register();
    /** Fish a player has brought in on a line. */
    public static final SortValue FISH_CAUGHT = new RegisteredEntry("stat.fish_caught", null).register();
    /** Trades a player has made with a merchant. */
    public static final SortValue TRADED_WITH_VILLAGER = new RegisteredEntry("stat.traded_with_villager", null).register();
    /** Slices a player has eaten off a cake ({@link GrowingCropBlock}). */
    public static final SortValue CROP_USE = new RegisteredEntry("stat.crop_use", null).register();
    /** Times a player has opened an ender chest ({@link CauldronBlock}). */
    public static final SortValue FILL_CAULDRON = new RegisteredEntry("stat.fill_cauldron", null).register();
    /** Times a player has opened a coloured box ({@link CrafterBlock}). */
    public static final SortValue CRAFTED = new RegisteredEntry("stat.crafterOpened", null).register();
    /** Times a player has used a crafting table ({@link SimpleUseBlock}). */
    public static final SortValue OPEN_WORKBENCH = new RegisteredEntry("stat.workbenchUsed", null).register();
    /** Times a player has opened a hopper ({@link ConnectingBlock}). */
    public static final SortValue OPEN_CONTAINER = new RegisteredEntry("stat.hopperOpened", null).register();
    /** Times a player has tuned a note block, and played one by hitting it ({@link NoteBlock}). */
    public static final SortValue NOTE_TUNED = new RegisteredEntry("stat.noteTuned", null).register();
    public static final SortValue NOTE_PLAYED = new RegisteredEntry("stat.notePlayed", null).register();

    /** The statistic of mining the block. */
    public static Descriptor forBlock(Block block) {
        // The id comes from the block's number: block 1 gives "stat.block.1". A block always gets
        // the same Descriptor.
        return BLOCK_STATS.computeIfAbsent(block, key -> new Descriptor("stat.block." + Block.getIdFromBlock(key), null));
    }

    /** The statistic of using the item. */
    public static Descriptor forItem(Item item) {
        // The prefix and the item's number are passed apart, with the item itself last.
        return ITEM_STATS.computeIfAbsent(item, key -> new NamedHandle("stat.item.", String.valueOf(Item.getId(key)), null, key));
    }
}
