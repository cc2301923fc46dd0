package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player's thrown pearl entering a block (CriteriaTriggers.ENTER_BLOCK): its
 * criteria (MapMatcher) wait for a block and its state values; each player's progress keeps its
 * listeners in a ListenerSet7.
 */
public class MapTrigger implements AdapterFactory<MapMatcher> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    /**
     * Holds one listener set per player's progress; a set is removed once empty, so the map holds
     * only progress with listeners.
     */
    private final Map<Event, ListenerSet7> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<MapMatcher> listener) {
        // Creates the set the first time a progress tracks a listener.
        this.listeners.computeIfAbsent(progress, ListenerSet7::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<MapMatcher> listener) {
        ListenerSet7 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops every listener of this progress at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public MapMatcher deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the enter-block condition's keys are not known");
    }

    /** The player's pearl entered a block of this state: the player's matching listeners are granted. */
    public void trigger(Player3 player, BlockState state) {
        // Iterates a copy, so the map may change while listeners fire without breaking the loop.
        for (Map.Entry<Event, ListenerSet7> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Compared by identity: only progress belonging to this very player object fires.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().fireEvent(state);
            }
        }
    }
}
