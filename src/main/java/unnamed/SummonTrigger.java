package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player bringing a mob into being (CriteriaTriggers.SUMMONED_ENTITY): its criteria
 * (TargetFilter) wait for the mob; each player's progress keeps its listeners in an EventDispatcher3.
 */
public class SummonTrigger implements AdapterFactory<TargetFilter> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    private final Map<Event, EventDispatcher3> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<TargetFilter> listener) {
        // A progress gets its dispatcher when its first listener arrives.
        this.listeners.computeIfAbsent(progress, EventDispatcher3::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<TargetFilter> listener) {
        EventDispatcher3 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An empty dispatcher is dropped, so the map holds no progress without listeners.
            if (set.isEmpty()) {
                this.listeners.remove(progress);
            }
        }
    }

    @Override
    public void forget(Event progress) {
        // Drops every listener of that progress at once.
        this.listeners.remove(progress);
    }

    /** The condition's keys are hidden in the first commit: a criterion of this trigger can't be read. */
    @Override
    public TargetFilter deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the summoned-entity condition's keys are not known");
    }

    /** The player brought the mob into being: the player's matching listeners are granted. */
    public void trigger(Player3 player, Entity2 entity) {
        // The loop runs over a copy, so untrack or forget called during dispatch can't break the
        // iteration.
        for (Map.Entry<Event, EventDispatcher3> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // A progress is matched by player identity, and other players' listeners are left
            // alone.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player, entity);
            }
        }
    }
}
