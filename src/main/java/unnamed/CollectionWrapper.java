/*
 * Wraps a raw collection as pack metadata and hands back the same reference it was given.
 */
package unnamed;

import java.util.Collection;

public class CollectionWrapper implements PackMetadata
{
    private final Collection items;
    
    public CollectionWrapper(final Collection items) {
        this.items = items;
    }
    
    public Collection getItems() {
        return this.items;
    }
}
