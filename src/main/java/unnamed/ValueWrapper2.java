package unnamed;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

/**
 * One entry of a list kept in a JSON file: the value it is kept for.
 */
public class ValueWrapper2 {
    @Nullable
    private final Object value;

    public ValueWrapper2(@Nullable Object value) {
        this.value = value;
    }

    /**
     * The JSON is not read here; subclasses read what they need from it before this call.
     */
    protected ValueWrapper2(@Nullable Object value, JsonObject json) {
        this.value = value;
    }

    @Nullable
    public Object getValue() {
        return this.value;
    }

    /** True once the entry no longer counts; entries without an end never expire. */
    boolean hasExpired() {
        return false;
    }

    /**
     * Writes nothing; subclasses add their own fields.
     */
    protected void writeJson(JsonObject json) {
    }
}
