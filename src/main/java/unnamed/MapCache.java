/*
 * Storage that works straight on the inherited entries map, keyed by name alone: get ignores its
 * class argument, clear leaves entries untouched and lookupCount always reports zero.
 */
package unnamed;

import javax.annotation.Nullable;

public class MapCache extends Storage {

    public MapCache() {
        super(null);
    }

    @Override
    @Nullable
    public NamedToggle get(Class key, String value) {
        return entries.get(value);
    }

    @Override
    public void put(String name, NamedToggle command) {
        entries.put(name, command);
    }

    @Override
    public void clear() {

    }

    @Override
    public int lookupCount(String root) {
        return 0;
    }
}
