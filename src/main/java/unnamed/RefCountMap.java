package unnamed;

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
        return Item.getId(stack.getItem()) << 16 | stack.getMetadata() & 0xFFFF;
    }

    /** Counts a plain stack: one without a custom name. */
    public void addStack(ItemStack stack) {
        if (!stack.isEmpty() && !stack.hasCustomName()) {
            this.counts.addTo(pack(stack), stack.getCount());
        }
    }

    /**
     * Whether the counted items are enough for every ingredient of the rule, each ingredient taking
     * one of the first matching items; the packed ids taken go into used when it isn't null.
     */
    public boolean tryAcquire(PlacementRule rule, IntList used) {
        Int2IntOpenHashMap left = new Int2IntOpenHashMap(this.counts);
        for (Object entry : rule.createDefaultData()) {
            Filter ingredient = (Filter) entry;
            if (ingredient == Filter.EMPTY) {
                continue;
            }
            boolean found = false;
            for (int packed : ingredient.getPackedIds()) {
                if (left.get(packed) > 0) {
                    left.addTo(packed, -1);
                    if (used != null) {
                        used.add(packed);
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
}
