package unnamed;

/**
 * A loot table, read from its file by {@link JsonDataCache}. A {@link SlotResolver} keeps the tables
 * it is rolling at the moment, so that a table that refers to itself is not rolled again.
 */
public class LootTable {
}
