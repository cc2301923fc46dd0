package unnamed;

import java.util.HashMap;
import java.util.Locale;

/** A map from names to values in which a name is found whatever its case: keys are kept in lower case. */
public class CacheMap extends HashMap<String, Object> {
    @Override
    public Object put(String key, Object value) {
        // Locale.ROOT makes the lower-casing the same under every default locale.
        return super.put(key.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public Object get(Object key) {
        // Any key is matched through its toString, so a null key throws NullPointerException.
        return super.get(key.toString().toLowerCase(Locale.ROOT));
    }
}
