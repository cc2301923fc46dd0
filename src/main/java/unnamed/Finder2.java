package unnamed;

import java.io.IOException;

/**
 * Finds a resource by its location in the loaded packs.
 */
public interface Finder2 {
    ResourcePack2 find(NamespacedId location) throws IOException;
}
