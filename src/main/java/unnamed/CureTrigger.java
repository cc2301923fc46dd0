package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * The trigger of a player curing a walking-dead villager (CriteriaTriggers.cureTrigger): its criteria
 * (CureCondition) test the cured mob and the villager; each player's progress keeps its listeners in
 * an EventDispatcher4.
 */
public class CureTrigger implements AdapterFactory<CureCondition> {
    /** The first commit hides its triggers' ids (TrackerRegistry, DescriptorAdapter); none is given here. */
    public static final NamespacedId KEY = new NamespacedId("");
    /**
     * Each progress gets one dispatcher, which holds all of that progress's listeners.
     */
    private final Map<Event, EventDispatcher4> listeners = Maps.newHashMap();

    @Override
    public NamespacedId getKey() {
        return KEY;
    }

    @Override
    public void track(Event progress, ModelKey<CureCondition> listener) {
        // The dispatcher is made on the first track of that progress.
        this.listeners.computeIfAbsent(progress, EventDispatcher4::new).addListener(listener);
    }

    @Override
    public void untrack(Event progress, ModelKey<CureCondition> listener) {
        EventDispatcher4 set = this.listeners.get(progress);
        if (set != null) {
            set.removeListener(listener);
            // An emptied dispatcher is dropped, so the map keeps only progress that still listens.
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
    public CureCondition deserialize(JsonObject object, JsonDeserializationContext context) {
        throw new JsonParseException("the cured villager condition's keys are not known");
    }

    /** The player cured the mob into the villager: the player's matching listeners are granted. */
    public void trigger(Player3 player, Rideable cured, Entry villager) {
        // Walks a copy, so a granted listener may untrack and change the map during dispatch.
        for (Map.Entry<Event, EventDispatcher4> entry : Maps.newHashMap(this.listeners).entrySet()) {
            // Identity match: only the progress of this very player object is told.
            if (entry.getKey().getPlayer() == player) {
                entry.getValue().dispatch(player, cured, villager);
            }
        }
    }
}
