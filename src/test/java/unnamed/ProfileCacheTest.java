/*
 * Checks ProfileCache lookups: a listed profile reports the level stored with its entry and is
 * found by name in any case; an unlisted one gives level 0, is not contained and is not found by
 * name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ProfileCacheTest {
    @Test
    void listedProfileGivesItsLevelAndIsFoundByNameInAnyCase() {
        ProfileCache list = new ProfileCache(new File("profiles.json"));
        GameProfile listed = new GameProfile(UUID.randomUUID(), "Alex");
        list.addEntry(new ProfileEntry(listed, 3, true));

        assertEquals(3, list.indexOf(listed));
        assertTrue(list.contains(listed));
        assertSame(listed, list.findByName("aLEX"));
        // getNames gives the name as stored, not in the case used to search.
        assertEquals("Alex", list.getNames()[0]);
    }

    @Test
    void unlistedProfileCountsAsLevelZeroAndNotContained() {
        ProfileCache list = new ProfileCache(new File("profiles.json"));
        list.addEntry(new ProfileEntry(new GameProfile(UUID.randomUUID(), "Alex"), 3, false));
        GameProfile other = new GameProfile(UUID.randomUUID(), "Sam");

        // A missing profile gives 0 from indexOf, not a negative index.
        assertEquals(0, list.indexOf(other));
        assertFalse(list.contains(other));
        assertNull(list.findByName("Sam"));
    }
}
