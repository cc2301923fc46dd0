package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player taming an animal (CriteriaTriggers.TAMED_ANIMAL): its criteria
 * (SingleRule) test the animal; each player's progress keeps its listeners in an EventBroadcaster.
 */
public class SingleTrigger implements AdapterFactory<SingleRule> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId KEY = new NamespacedId("");
    private final Map<Event, EventBroadcaster> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return KEY;
    }

    @Override
    public void track(Event progress, ModelKey<SingleRule> listener) {
        // Each progress gets one broadcaster, made when its first listener arrives.
        this.listeners.computeIfAbsent(progress, EventBroadcaster::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<SingleRule> listener) {
        EventBroadcaster set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied broadcaster is removed, so the map never holds one with no listeners.
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // This drops all of the progress's listeners at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public SingleRule deserialize(JsonObject object, JsonDeserializationContext context) {
        // Reading a criterion always throws.
        throw new JsonParseException("the tamed animal condition's keys are not known");
    }

    /** The player tamed the animal: the player's matching listeners are granted. */
    public void trigger(Player3 player, OwnableEntity animal) {
        // The loop runs over a copy, so listeners added or removed during dispatch cannot disturb
        // it.
        for (Map.Entry<Event, EventBroadcaster> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by reference, not by equals.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player, animal);
            }
        }
    }
}
