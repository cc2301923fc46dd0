package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player using an item up (CriteriaTriggers.CONSUME_ITEM): its criteria
 * (ForwardingPredicate) test the item stack; each player's progress keeps its listeners in a
 * ListenerRegistry3.
 */
public class ItemTrigger implements AdapterFactory<ForwardingPredicate> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId id = new NamespacedId("");
    /**
     * There is one listener registry per player's progress. An entry goes once it is empty or
     * forgotten.
     */
    private final Map<Event, ListenerRegistry3> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return id;
    }

    @Override
    public void track(Event progress, ModelKey<ForwardingPredicate> listener) {
        // A progress gets its registry with its first listener.
        this.listeners.computeIfAbsent(progress, ListenerRegistry3::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<ForwardingPredicate> listener) {
        ListenerRegistry3 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            if (set.isEmpty()) {
                // Dropping the emptied registry keeps progresses with no listeners out of the map,
                // so trigger never visits them.
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // This drops every listener of the progress at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public ForwardingPredicate deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the used-up item condition's keys are not known");
    }

    /** The player used the stack up: the player's matching listeners are granted. */
    public void trigger(Player3 player, ItemStack stack) {
        // Iterating a copy lets track, untrack or forget run during dispatch without a
        // ConcurrentModificationException. A registry removed meanwhile is still dispatched this
        // time.
        for (Map.Entry<Event, ListenerRegistry3> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by identity, not by equals.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(stack);
            }
        }
    }
}
