/*
 * A Gson factory: for an enum type it maps each constant's lower-case name to that constant and
 * hands the map to MapTypeAdapter. Other types get null, so Gson goes on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads and writes the constants of any enum as their names in lower case.
 */
public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isEnum()) {
            return null;
        }
        // Names differing only in case land on the same key, and the later constant replaces the
        // earlier one.
        Map<String, Object> byName = new HashMap<>();
        for (Object constant : rawType.getEnumConstants()) {
            byName.put(this.keyName(constant), constant);
        }
        return (TypeAdapter<T>) new MapTypeAdapter(this, byName);
    }

    String keyName(Object value) {
        // Locale.ROOT keeps the lower-casing the same whatever the default locale is.
        return value instanceof Enum ? ((Enum<?>) value).name().toLowerCase(Locale.ROOT) : value.toString().toLowerCase(Locale.ROOT);
    }
}
