/*
 * Maps item ids to Scorer objects and hands an ItemStack plus a packed int to the scorer
 * registered for its item. createDefault fills the table with a fixed set of item and block
 * groups. Blocks are stored under the id of their item form, so stacks of those blocks reach the
 * same scorer as the Item groups do.
 */
package unnamed;

public class ConverterRegistry {
    private final IndexedObjectMap registry = new IndexedObjectMap(32);

    /**
     * ContextScorer is the only entry built with appContext.
     */
    public static ConverterRegistry createDefault(Context appContext) {
        ConverterRegistry converters = new ConverterRegistry();
        converters.register(new ItemScorerA(), new Item[]{Items.LEATHER_HELMET, Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.LEATHER_BOOTS});
        converters.register(new FlagScorer(), new Block[]{Blocks.DOUBLE_PLANT});
        converters.register(new ColorBlender(), new Item[]{Items.FIREWORK_CHARGE});
        converters.register(new ItemScorerB(), new Item[]{Items.POTION, Items.SPLASH_POTION, Items.LINGERING_POTION});
        converters.register(new ItemScorerC(), new Item[]{Items.SPAWN_EGG});
        converters.register(new ContextScorer(appContext), new Block[]{Blocks.GRASS, Blocks.TALLGRASS, Blocks.VINE, Blocks.LEAVES, Blocks.LEAVES2, Blocks.WATERLILY});
        converters.register(new DefaultScorer(), new Item[]{Items.TIPPED_ARROW});
        converters.register(new IndexResolver(), new Item[]{Items.FILLED_MAP});
        return converters;
    }

    /**
     * Looks the scorer up by the registry id of the stack's item; returns -1 when none is
     * registered, otherwise the scorer's own result for stack and packed.
     */
    public int convert(ItemStack stack, int packed) {
        boolean flag = Flags.isDisabled();
        Scorer scorer = (Scorer) this.registry.get(Item.REGISTRY.getId(stack.getItem()));
        if (!flag && scorer == null) {
            return -1;
        }
        return scorer.score(stack, packed);
    }

    /**
     * Each block is turned into its item before its id is taken, so both overloads share one id
     * space.
     */
    public void register(Scorer behavior, Block[] blobs) {
        boolean flag = Flags.isDisabled();
        for (Block blob : blobs) {
            this.registry.put(behavior, Item.getId(Item.fromBlock(blob)));
            if (flag) {
                return;
            }
        }
    }

    public void register(Scorer behavior, Item[] items) {
        boolean flag = Flags.isDisabled();
        for (Item item : items) {
            this.registry.put(behavior, Item.getId(item));
            if (flag) {
                return;
            }
        }
    }
}
