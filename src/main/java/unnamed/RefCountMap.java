package unnamed;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntList;

/**
 * Counts the items a player has, by packed item id and metadata, to tell which recipes the items
 * are enough for.
 */
public class RefCountMap {
    private final Int2IntOpenHashMap counts = new Int2IntOpenHashMap();

    /** Item id in the high bits, metadata in the low sixteen. */
    public static int pack(ItemStack stack) {
        // For example, item id 5 with metadata 2 packs to 0x50002. Only the low 16 bits of the
        // metadata are kept.
        return Item.getId(stack.getItem()) << 16 | stack.getMetadata() & 0xFFFF;
    }

    /** Counts a plain stack: one without a custom name. */
    public void addStack(ItemStack stack) {
        // Named stacks are never counted, so no recipe can take them.
        if (!stack.isEmpty() && !stack.hasCustomName()) {
            this.counts.addTo(pack(stack), stack.getCount());
        }
    }

    /**
     * Whether the counted items are enough for every ingredient of the rule, each ingredient taking
     * one of the first matching items; the packed ids taken go into used when it isn't null.
     */
    public boolean tryAcquire(PlacementRule rule, IntList used) {
        // This works on a copy, so a failed check takes nothing from the real counts.
        Int2IntOpenHashMap left = new Int2IntOpenHashMap(this.counts);
        for (Object entry : rule.createDefaultData()) {
            Filter ingredient = (Filter) entry;
            // Empty ingredients need no item.
            if (ingredient == Filter.EMPTY) {
                continue;
            }
            boolean found = false;
            // The ingredient's ids are tried in order and the first one with items left is taken.
            // No earlier pick is undone to make room for a later ingredient.
            for (int packed : ingredient.getPackedIds()) {
                int key = findCounted(left, packed);
                if (key != -1) {
                    // Each ingredient uses one item.
                    left.addTo(key, -1);
                    if (used != null) {
                        used.add(key);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The counted key an ingredient's packed id takes from: itself, or for any metadata (32767, as Filter.matches) one of the same item; -1 for none left. */
    private static int findCounted(Int2IntOpenHashMap left, int packed) {
        if (left.get(packed) > 0) {
            return packed;
        }
        // Metadata 32767 matches any metadata of the same item.
        if ((packed & 0xFFFF) == 32767) {
            for (Int2IntMap.Entry entry : left.int2IntEntrySet()) {
                // Only the item ids are compared (the high 16 bits, shifted unsigned). Which
                // matching entry is found depends on the map's iteration order.
                if (entry.getIntKey() >>> 16 == packed >>> 16 && entry.getIntValue() > 0) {
                    return entry.getIntKey();
                }
            }
        }
        return -1;
    }
}
