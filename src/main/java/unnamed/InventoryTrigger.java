package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player's inventory changing (CriteriaTriggers.INVENTORY_CHANGED): its criteria
 * (CountingPredicate) wait for counts of full, empty and filled slots and for items held; each
 * player's progress keeps its listeners in a ListenerRegistry6.
 */
public class InventoryTrigger implements AdapterFactory<CountingPredicate> {
    /** The first commit hides its triggers' ids; none is given here. */
    public static final NamespacedId id = new NamespacedId("");
    /**
     * Holds only progresses with listeners; a registry that empties in untrack is removed.
     */
    private final Map<Event, ListenerRegistry6> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return id;
    }

    @Override
    public void track(Event progress, ModelKey<CountingPredicate> listener) {
        // A progress gets its registry when its first listener comes.
        this.listeners.computeIfAbsent(progress, ListenerRegistry6::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<CountingPredicate> listener) {
        ListenerRegistry6 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // Removing the emptied registry keeps the map to progresses that still wait for
            // something.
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
    public CountingPredicate deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the inventory condition's keys are not known");
    }

    /** The player's inventory changed: the player's matching listeners are granted. */
    public void trigger(Player3 player, PlayerInventory inventory) {
        // Loops over a copy so that a listener granted here may untrack itself without breaking
        // the loop.
        for (Map.Entry<Event, ListenerRegistry6> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by identity, not by equals.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().notifyListeners(inventory);
            }
        }
    }
}
