package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

/**
 * Reads and writes one kind of loot function, known by its name, to and from JSON; the
 * function's conditions are read by the caller and handed to {@link #deserialize}.
 */
public abstract class BaseSerializer<T extends RandomEffect> {
    private final NamespacedId name;
    private final Class<T> type;

    protected BaseSerializer(NamespacedId name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public NamespacedId getName() {
        return this.name;
    }

    public Class<T> getType() {
        return this.type;
    }

    public abstract void serialize(JsonObject json, T value, JsonSerializationContext context);

    /**
     * conditions were already read by the caller from the same JSON object; they are handed in to
     * be built into the function.
     */
    public abstract T deserialize(JsonObject json, JsonDeserializationContext context, ChunkPredicate[] conditions);
}
