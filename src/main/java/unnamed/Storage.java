package unnamed;

import com.google.common.collect.Maps;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Named saved data of a world, kept by name, with a running id count per name root.
 */
public class Storage {
    protected final Map<String, NamedToggle> entries = Maps.newHashMap();
    private final Map<String, Integer> idCounts = Maps.newHashMap();
    @Nullable
    protected final File directory;

    public Storage(@Nullable File directory) {
        this.directory = directory;
    }

    @Nullable
    public NamedToggle get(Class key, String name) {
        NamedToggle data = this.entries.get(name);
        // An unknown name answers null, and so does a name held by data of another class.
        return key.isInstance(data) ? data : null;
    }

    public void put(String name, NamedToggle data) {
        this.entries.put(name, data);
    }

    public void clear() {
        // Only the entries go; the id counts are kept, so ids are not handed out twice.
        this.entries.clear();
    }

    /** Hands out the next free id under the given root, starting at 0. */
    public int lookupCount(String root) {
        // A root not seen yet counts from -1, so it gets 0 first, then 1, 2 and so on.
        int next = this.idCounts.getOrDefault(root, -1) + 1;
        this.idCounts.put(root, next);
        return next;
    }
}
