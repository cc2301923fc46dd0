package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

/**
 * An advancement trigger: the kind of game event that criteria of its kind (T) wait for. It keeps,
 * per player's progress, the listeners put on it and tells them its events.
 */
public interface AdapterFactory<T extends SectionPos> {
    NamespacedId getKey();

    /**
     * Listeners are kept per player's progress. untrack removes one, and forget removes them all.
     */
    void track(Event progress, ModelKey<T> listener);

    void untrack(Event progress, ModelKey<T> listener);

    /** Drops every listener the player's progress has on the trigger. */
    void forget(Event progress);

    /** Reads a criterion's condition of this kind from its JSON. */
    T deserialize(JsonObject object, JsonDeserializationContext context);
}
