/*
 * Caches two ranged attributes, only one of them set active, gives each entry a modifier through
 * addPlayer, and checks that only the active one's entry is reported as invalidated and that
 * getByName ignores case.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ResourceCache2Test {
    @Test
    void recordsChangedWatchedAttributesAndFindsThemByNameInAnyCase() {
        ResourceCache2 map = new ResourceCache2();
        Attributes2.Ranged watched = new Attributes2.Ranged("watched_speed", 1.0D, 0.0D, 10.0D);
        // Only this attribute is active, so only its entry is reported after both change.
        watched.setActive(true);
        PlayerTracker watchedEntry = map.cache(watched);
        PlayerTracker quietEntry = map.cache(new Attributes2.Ranged("quiet_speed", 1.0D, 0.0D, 10.0D));

        watchedEntry.addPlayer(new AttributeModifier(UUID.randomUUID(), "boost", 2.0D, 0));
        quietEntry.addPlayer(new AttributeModifier(UUID.randomUUID(), "boost", 2.0D, 0));

        assertEquals(Collections.singleton(watchedEntry), map.getInvalidatedEntries());
        assertSame(watchedEntry, map.getByName("WATCHED_SPEED"));
    }
}
