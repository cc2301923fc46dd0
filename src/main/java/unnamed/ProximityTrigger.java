package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player's item being worn (CriteriaTriggers.DURABILITY_CHANGED): its criteria
 * (ProximityCondition) test the item, the durability left and the change; each player's progress
 * keeps its listeners in a ListenerSet.
 */
public class ProximityTrigger implements AdapterFactory<ProximityCondition> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    private final Map<Event, ListenerSet> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<ProximityCondition> listener) {
        // A progress gets its listener set when its first listener is tracked.
        this.listeners.computeIfAbsent(progress, ListenerSet::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<ProximityCondition> listener) {
        ListenerSet set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied set is removed, so the map holds only progresses that still have
            // listeners.
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops every listener of the progress at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public ProximityCondition deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the item durability condition's keys are not known");
    }

    /** The player's stack is about to take this damage: the player's matching listeners are granted. */
    public void trigger(Player3 player, ItemStack stack, int damage) {
        // Iterates over a copy, so listeners tracked or untracked during dispatch do not break the
        // loop.
        for (Map.Entry<Event, ListenerSet> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Compared by identity: only progresses of this very player object are dispatched.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(stack, damage);
            }
        }
    }
}
