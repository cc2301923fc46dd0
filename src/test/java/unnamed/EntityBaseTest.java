/*
 * Checks that a sound whose id the sound handler does not know finds no entry and falls back to
 * the missing sound. Its width and height scales are then reported as its speed and range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class EntityBaseTest {
    @Test
    void soundTheClientDoesNotKnowPlaysAsTheMissingSoundScaledBySource() {
        EntityBase sound = new EntityBase(new SoundEvent("ui.toast"), SoundCategory.MASTER) {
        };
        sound.widthScale = 0.25F;
        sound.heightScale = 2.0F;

        assertEquals(new NamespacedId("ui.toast"), sound.getStorage());
        assertNull(sound.findEntry(new SoundHandler()));
        assertSame(SoundHandler.MISSING, sound.getProperties());
        assertEquals(0.25F, sound.getSpeed());
        assertEquals(2.0F, sound.getRange());
    }
}
