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
 * The trigger of a kill (CriteriaTriggers.PLAYER_KILLED_ENTITY, ENTITY_KILLED_PLAYER): its criteria
 * (CompositeRule, made with this trigger's id) wait for the other entity and the killing blow.
 */
public class KillTrigger implements AdapterFactory<CompositeRule> {
    private final NamespacedId id;
    /**
     * untrack drops a set once it empties, so no event maps to an empty set.
     */
    private final Map<Event, Set<ModelKey<CompositeRule>>> listeners = Maps.newHashMap();

    public KillTrigger(NamespacedId id) {
        this.id = id;
    }

    @Override
    public NamespacedId getKey() {
        return this.id;
    }

    @Override
    public void track(Event progress, ModelKey<CompositeRule> listener) {
        this.listeners.computeIfAbsent(progress, event -> Sets.newHashSet()).add(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<CompositeRule> listener) {
        Set<ModelKey<CompositeRule>> set = this.listeners.get(progress);
        if (set != null) {
            set.remove(listener);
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
    public CompositeRule deserialize(JsonObject object, JsonDeserializationContext context) {
        // This always throws, so reading any criterion of this trigger fails.
        throw new JsonParseException("the kill condition's keys are not known");
    }

    /** A kill the player had to do with: the other entity (the one killed, or the killer) and the blow. */
    public void trigger(Player3 player, Entity2 entity, DamageSource2 source) {
        // Walks a copy of the map so listeners can be added or removed while it runs; the sets
        // inside are the same objects.
        for (Map.Entry<Event, Set<ModelKey<CompositeRule>>> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Only events of this very player object are looked at.
            if (entry.getKey().getPlayer() == player) {
                List<ModelKey<CompositeRule>> matched = Lists.newArrayList();
                for (ModelKey<CompositeRule> listener : entry.getValue()) {
                    if (listener.getPosition().matches(player, entity, source)) {
                        matched.add(listener);
                    }
                }
                // All matches are found before any is written, so the set is not walked while
                // writes happen.
                for (ModelKey<CompositeRule> listener : matched) {
                    listener.writeTo(entry.getKey());
                }
            }
        }
    }
}
