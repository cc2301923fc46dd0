package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The statistics that players count up; each item's use has one of its own, made when first asked for. */
public class Achievement {
    private static final Map<Item, Descriptor> ITEM_STATS = new HashMap<>();
    private static final Map<Block, Descriptor> BLOCK_STATS = new HashMap<>();
    /** The general statistics, in the order they were registered. Ids are our own, named after the constants. */
    public static final java.util.List<SortValue> ENTRIES = new java.util.ArrayList<>();
    public static final Descriptor CHEST_OPENED = new Descriptor("stat.chest_opened", null);
    public static final Descriptor LEAVE_GAME = new Descriptor("stat.leave_game", null);
    public static final Descriptor TRAPPED_CHEST_TRIGGERED = new Descriptor("stat.trapped_chest_triggered", null);
    /** Fish a player has brought in on a line. */
    public static final Descriptor FISH_CAUGHT = new Descriptor("stat.fish_caught", null);
    /** Trades a player has made with a merchant. */
    public static final Descriptor TRADED_WITH_VILLAGER = new Descriptor("stat.traded_with_villager", null);
    /** Slices a player has eaten off a cake ({@link GrowingCropBlock}). */
    public static final Descriptor CROP_USE = new Descriptor("stat.crop_use", null);
    /** Times a player has opened an ender chest ({@link CauldronBlock}). */
    public static final Descriptor FILL_CAULDRON = new Descriptor("stat.fill_cauldron", null);
    /** Times a player has opened a coloured box ({@link CrafterBlock}). */
    public static final Descriptor CRAFTED = new Descriptor("stat.crafterOpened", null);
    /** Times a player has used a crafting table ({@link SimpleUseBlock}). */
    public static final Descriptor OPEN_WORKBENCH = new Descriptor("stat.workbenchUsed", null);
    /** Times a player has opened a hopper ({@link ConnectingBlock}). */
    public static final Descriptor OPEN_CONTAINER = new Descriptor("stat.hopperOpened", null);
    /** Times a player has tuned a note block, and played one by hitting it ({@link NoteBlock}). */
    public static final Descriptor NOTE_TUNED = new Descriptor("stat.noteTuned", null);
    public static final Descriptor NOTE_PLAYED = new Descriptor("stat.notePlayed", null);

    /** The statistic of mining the block. */
    public static Descriptor forBlock(Block block) {
        return BLOCK_STATS.computeIfAbsent(block, key -> new Descriptor("stat.block." + Block.getIdFromBlock(key), null));
    }

    /** The statistic of using the item. */
    public static Descriptor forItem(Item item) {
        return ITEM_STATS.computeIfAbsent(item, key -> new NamedHandle("stat.item.", String.valueOf(Item.getId(key)), null, key));
    }
}
