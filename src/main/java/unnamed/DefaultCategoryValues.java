/*
 * A HashMap pre-filled so that the four Session keys GENERAL, FACTION, COMMERCE and RECRUTEMENT
 * each map to -1L.
 */
package unnamed;

import java.util.HashMap;

final class DefaultCategoryValues
extends HashMap {
    DefaultCategoryValues() {
        this.put(Session.GENERAL, -1L);
        this.put(Session.FACTION, -1L);
        this.put(Session.COMMERCE, -1L);
        this.put(Session.RECRUTEMENT, -1L);
    }
}
