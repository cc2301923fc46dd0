package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The drawn map item: a stack's metadata is its map number, and each world keeps one map's data
 * per number, made blank when first looked up.
 */
public class PoolLookup extends Item {
    /**
     * Weak keys, so a world no longer referenced drops its maps with it.
     */
    private static final Map<World, Map<Integer, Handle>> MAPS = new WeakHashMap<>();

    /** The data of the stack's map in the world. */
    public Handle lookup(ItemStack stack, World world) {
        Map<Integer, Handle> maps = MAPS.computeIfAbsent(world, w -> new HashMap<>());
        // The map number as text names the new data; the same number in another world gets data of
        // its own.
        return maps.computeIfAbsent(stack.getMetadata(), number -> new Handle(String.valueOf(number)));
    }
}
