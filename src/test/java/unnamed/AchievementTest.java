/*
 * Checks that general statistics such as LEAVE_GAME are RegisteredEntry instances listed in
 * Achievement.ENTRIES.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AchievementTest {
    @Test
    void generalStatisticsAreRegisteredEntries() {
        assertInstanceOf(RegisteredEntry.class, Achievement.LEAVE_GAME);
        assertTrue(Achievement.ENTRIES.contains(Achievement.LEAVE_GAME));
        assertTrue(Achievement.ENTRIES.contains(Achievement.FISH_CAUGHT));
    }
}
