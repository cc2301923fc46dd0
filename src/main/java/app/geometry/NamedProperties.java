package app.geometry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named set of option values, such as a profile of a shader pack: each key is an option name.
 */
public class NamedProperties {
    private final String name;
    /**
     * Keeps keys in the order given; the constructor copies the entries, so later changes to its
     * map do not show.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public NamedProperties(String name, Map<String, String> values) {
        this.name = name;
        this.values.putAll(values);
    }

    public String[] keys() {
        return this.values.keySet().toArray(new String[0]);
    }

    public String getValue(String key) {
        return this.values.get(key);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
