package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player's trade with a trading mob (CriteriaTriggers.VILLAGER_TRADE): its criteria
 * (ChainedFilter) wait for the mob and the item bought; each player's progress keeps its listeners
 * in an EventDispatcher2.
 */
public class TradeTrigger implements AdapterFactory<ChainedFilter> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    /**
     * One dispatcher per player progress. It is removed once empty, so no empty entries stay.
     */
    private final Map<Event, EventDispatcher2> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<ChainedFilter> listener) {
        // Creates the dispatcher on the first listener.
        this.listeners.computeIfAbsent(progress, EventDispatcher2::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<ChainedFilter> listener) {
        EventDispatcher2 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops all of the progress's listeners at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public ChainedFilter deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the trade condition's keys are not known");
    }

    /** The player bought the item from the trading mob: the player's matching listeners are granted. */
    public void trigger(Player3 player, Entry trader, ItemStack bought) {
        // Iterates a copy, so listeners that track or untrack while dispatching do not break the
        // loop.
        for (Map.Entry<Event, EventDispatcher2> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are compared by identity.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player, trader, bought);
            }
        }
    }
}
