package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player hurting an entity (CriteriaTriggers.PLAYER_HURT_ENTITY): its criteria
 * (PairCondition) test the harm and the entity; each player's progress keeps its listeners in a
 * ListenerRegistry4.
 */
public class PairTrigger implements AdapterFactory<PairCondition> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    private final Map<Event, ListenerRegistry4> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<PairCondition> listener) {
        // A progress's registry is made with its first listener.
        this.listeners.computeIfAbsent(progress, ListenerRegistry4::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<PairCondition> listener) {
        ListenerRegistry4 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An empty registry is dropped, so the map only holds progress that has listeners.
            if (set.isEmpty()) {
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
    public PairCondition deserialize(JsonObject object, JsonDeserializationContext context) {
        // Every criterion of this trigger fails to read.
        throw new JsonParseException("the hurt entity condition's keys are not known");
    }

    /** The player hurt the entity: the player's matching listeners are granted. */
    public void trigger(Player3 player, Entity2 entity, DamageSource2 source, float amount, float finalAmount, boolean blocked) {
        // The loop iterates a copy, so a listener that untracks while being granted cannot break
        // the loop.
        for (Map.Entry<Event, ListenerRegistry4> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Players are matched by identity, not by equals.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().notifyListeners(player, entity, source, amount, finalAmount, blocked);
            }
        }
    }
}
