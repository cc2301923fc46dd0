package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The trigger of a player taking a brewed potion (CriteriaTriggers.BREWED_POTION): its criteria
 * (OwnerMatch) wait for a kind of potion, or any.
 */
public class OwnerTrigger implements AdapterFactory<OwnerMatch> {
    /** The first commit hides its triggers' ids; none is given here. */
    public static final NamespacedId ID = new NamespacedId("");
    private final Map<Event, Set<ModelKey<OwnerMatch>>> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return ID;
    }

    @Override
    public void track(Event progress, ModelKey<OwnerMatch> listener) {
        // Sets are created on first use. A listener added twice is kept only once.
        this.listeners.computeIfAbsent(progress, event -> Sets.newHashSet()).add(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<OwnerMatch> listener) {
        Set<ModelKey<OwnerMatch>> set = this.listeners.get(progress);
        if (set != null) {
            set.remove(listener);
            // An empty set is dropped, so the map holds only players who have listeners.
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
    public OwnerMatch deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the brewed-potion condition's keys are not known");
    }

    /** The player took a brewed potion of this kind: its matching listeners are granted, after the scan. */
    public void trigger(Player3 player, Envelope potion) {
        // The scan runs over a copy of the map, and matches are gathered before any are granted.
        // This lets granting change the map and the listener sets without breaking the iteration.
        for (Map.Entry<Event, Set<ModelKey<OwnerMatch>>> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Listeners of other players are skipped; the player is compared by identity.
            if (entry.getKey().getPlayer() == player) {
                List<ModelKey<OwnerMatch>> matched = Lists.newArrayList();
                for (ModelKey<OwnerMatch> listener : entry.getValue()) {
                    if (listener.getPosition().matchesOwner(potion)) {
                        matched.add(listener);
                    }
                }
                for (ModelKey<OwnerMatch> listener : matched) {
                    listener.writeTo(entry.getKey());
                }
            }
        }
    }
}
