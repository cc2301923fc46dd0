package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The lookup for a block that none was registered for: it maps no state.
 */
public class EmptyLookup implements Listener2 {
    @Override
    public Map collectEntries(Block block) {
        // The map is immutable, so callers must not add to it.
        return Collections.emptyMap();
    }
}
