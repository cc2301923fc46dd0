package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player being hurt (CriteriaTriggers.ENTITY_HURT_PLAYER): its criteria
 * (ListenerCallback) test the harm; each player's progress keeps its listeners in an EventBus.
 */
public class HurtTrigger implements AdapterFactory<ListenerCallback> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId KEY = new NamespacedId("");
    /**
     * Holds only progresses with at least one listener; untrack drops a bus once it empties.
     */
    private final Map<Event, EventBus> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return KEY;
    }

    @Override
    public void track(Event progress, ModelKey<ListenerCallback> listener) {
        // A progress gets its bus when its first listener comes.
        this.listeners.computeIfAbsent(progress, EventBus::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<ListenerCallback> listener) {
        EventBus set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied bus is removed so the map does not grow with players who have nothing
            // left to earn.
            if (set.hasNoListeners()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops the progress's bus with all its listeners at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public ListenerCallback deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the hurt player condition's keys are not known");
    }

    /** The player was hurt: the player's matching listeners are granted. */
    public void trigger(Player3 player, DamageSource2 source, float amount, float finalAmount, boolean blocked) {
        // Iterates over a copy, so a granted listener may untrack itself (removing a map entry)
        // without breaking the loop.
        for (Map.Entry<Event, EventBus> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by identity, not by equals.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().notifyListeners(player, source, amount, finalAmount, blocked);
            }
        }
    }
}
