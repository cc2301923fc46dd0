package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player's travel through another world and back (TwoStageFilter: where it
 * went in, where it came out, and the way between); each player's progress keeps its listeners
 * in a ListenerSet2.
 */
public class TravelTrigger implements AdapterFactory<TwoStageFilter> {
    /** The first commit hides its triggers' ids; none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    /**
     * One listener set per progress; a progress is present only while it has listeners.
     */
    private final Map<Event, ListenerSet2> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<TwoStageFilter> listener) {
        // The set is created with the first listener of its progress.
        this.listeners.computeIfAbsent(progress, ListenerSet2::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<TwoStageFilter> listener) {
        ListenerSet2 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // The emptied set is dropped, so the map never keeps a progress without listeners.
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
    public TwoStageFilter deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the travel condition's keys are not known");
    }

    /** The player came back at its position, having gone in at the given place. */
    public void trigger(Player3 player, Vec3 enteredAt) {
        // A copy is walked, so the map may change while listeners are dispatched without breaking
        // the loop.
        for (Map.Entry<Event, ListenerSet2> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Matched by identity: only progress held for this very player object is dispatched.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player.getServerWorld(), enteredAt, player.posX, player.posY, player.posZ);
            }
        }
    }
}
