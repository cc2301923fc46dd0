package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player placing a block with an item (CriteriaTriggers.PLACED_BLOCK): its criteria
 * (BlockStatePredicate2) test the block, its state values, the place and the item; each player's
 * progress keeps its listeners in an EventDispatcher5.
 */
public class BlockTrigger implements AdapterFactory<BlockStatePredicate2> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId id = new NamespacedId("");
    /**
     * There is one dispatcher per progress. untrack drops a dispatcher once it is empty, so the
     * map keeps no progress that has no listeners.
     */
    private final Map<Event, EventDispatcher5> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return id;
    }

    @Override
    public void track(Event progress, ModelKey<BlockStatePredicate2> listener) {
        // The dispatcher is made on first use, built from the progress itself.
        this.listeners.computeIfAbsent(progress, EventDispatcher5::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<BlockStatePredicate2> listener) {
        EventDispatcher5 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public BlockStatePredicate2 deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the placed block condition's keys are not known");
    }

    /** The player placed the block now at pos with the stack: the player's matching listeners are granted. */
    public void trigger(Player3 player, BlockPos pos, ItemStack stack) {
        // This loops over a copy, so a listener that untracks or forgets during dispatch does not
        // break the loop with ConcurrentModificationException.
        for (Map.Entry<Event, EventDispatcher5> entry : Maps.newHashMap(this.listeners).entrySet()) {
            if (entry.getKey().getPlayer() == player) {
                ServerWorld world = player.getServerWorld();
                // A plain BlockPos becomes a BlockPos2 with the same coordinates, which is the
                // type the world's getBlockState and the dispatcher take here.
                BlockPos2 at = pos instanceof BlockPos2 ? (BlockPos2) pos : new BlockPos2(pos.getX(), pos.getY(), pos.getZ());
                entry.getValue().dispatch(world.getBlockState(at), at, world, stack);
            }
        }
    }
}
