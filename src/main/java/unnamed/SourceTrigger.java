package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a recipe (PlacementRule) unlocked for a player (CriteriaTriggers.RULE_UNLOCKED): its
 * criteria (SourceMatcher) wait for one recipe; each player's progress keeps its listeners in a
 * ListenerRegistry7.
 */
public class SourceTrigger implements AdapterFactory<SourceMatcher> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId KEY = new NamespacedId("");
    private final Map<Event, ListenerRegistry7> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return KEY;
    }

    @Override
    public void track(Event progress, ModelKey<SourceMatcher> listener) {
        // One registry per player's progress, made with its first listener.
        this.listeners.computeIfAbsent(progress, ListenerRegistry7::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<SourceMatcher> listener) {
        ListenerRegistry7 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // Emptied registries are dropped, so the map holds only progresses with listeners.
            if (set.hasNoListeners()) {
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
    public SourceMatcher deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the unlocked-recipe condition's keys are not known");
    }

    /** The recipe was unlocked for the player: the player's matching listeners are granted. */
    public void trigger(Player3 player, PlacementRule rule) {
        // Loops over a copy, so listeners granted during dispatch may change the map without
        // breaking the loop.
        for (Map.Entry<Event, ListenerRegistry7> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // The same Player3 object only, compared by identity.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatchEvent(rule);
            }
        }
    }
}
