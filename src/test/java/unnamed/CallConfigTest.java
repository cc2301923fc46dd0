package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CallConfigTest {
    @Test
    void newWorldKeepsItsSettingsAndGivesThemBack() {
        CallConfig settings = new CallConfig(42L, Difficulty.HARD, false, true, ChatVisibility.DEFAULT);
        PlayerSettings world = new PlayerSettings(settings, "client world");

        CallConfig again = new CallConfig(world);

        assertEquals("client world", world.getName());
        assertEquals(42L, again.getIdentifier());
        assertEquals(Difficulty.HARD, again.getHeaders());
        assertFalse(again.isSecure());
        assertTrue(again.isCached());
        assertEquals(ChatVisibility.DEFAULT, again.getListener());
    }
}
