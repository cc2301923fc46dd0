package unnamed;

/**
 * The data of a container that a structure stocks: the loot table its contents are drawn from,
 * and the seed they are drawn with, until it is first opened.
 */
public class LootContainerEntity extends TileEntity {
    protected NamespacedId lootTable;
    protected long lootTableSeed;

    /**
     * Replaces any table and seed set before.
     */
    public void setLootTable(NamespacedId lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }
}
