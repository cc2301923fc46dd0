package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player breeding two animals (CriteriaTriggers.BRED_ANIMALS): its criteria
 * (TripleCondition) test the two parents (either way round) and the child; each player's progress
 * keeps its listeners in a ListenerSet3.
 */
public class TripleTrigger implements AdapterFactory<TripleCondition> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    /**
     * One listener set per progress, held only while it has listeners.
     */
    private final Map<Event, ListenerSet3> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<TripleCondition> listener) {
        // The first listener of a progress creates its set.
        this.listeners.computeIfAbsent(progress, ListenerSet3::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<TripleCondition> listener) {
        ListenerSet3 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied set is removed, so no progress stays without listeners.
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
    public TripleCondition deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the bred animals condition's keys are not known");
    }

    /** The player bred the two parents into the child: the player's matching listeners are granted. */
    public void trigger(Player3 player, OwnableEntity parent, OwnableEntity partner, MobEntity child) {
        // Dispatch walks a copy, so the map may change while listeners are granted without
        // breaking the loop.
        for (Map.Entry<Event, ListenerSet3> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Compared by identity: only progress held for this exact player object receives the
            // parents and child.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player, parent, partner, child);
            }
        }
    }
}
