package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player going from one dimension to another (CriteriaTriggers.CHANGED_DIMENSION):
 * its criteria (PairMatcher) wait for the dimension left and the one entered; each player's
 * progress keeps its listeners in an EventDispatcher.
 */
public class DimensionTrigger implements AdapterFactory<PairMatcher> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    private final Map<Event, EventDispatcher> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<PairMatcher> listener) {
        // Makes a dispatcher for the progress on its first listener.
        this.listeners.computeIfAbsent(progress, EventDispatcher::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<PairMatcher> listener) {
        EventDispatcher set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied dispatcher is dropped, so the map keeps only players with listeners.
            if (set.hasNoListeners()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops all of this progress's listeners at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public PairMatcher deserialize(JsonObject object, JsonDeserializationContext context) {
        // Always throws, whatever the JSON holds.
        throw new JsonParseException("the changed-dimension condition's keys are not known");
    }

    /** The player went from one dimension to another: the player's matching listeners are granted. */
    public void trigger(Player3 player, DimensionType from, DimensionType to) {
        // Loops over a copy, so listeners added or removed during dispatch don't disturb the loop.
        for (Map.Entry<Event, EventDispatcher> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by identity; every tracked progress is walked on each change.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(from, to);
            }
        }
    }
}
