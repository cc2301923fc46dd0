/*
 * Checks how ResolvedEntry combines modifiers by operation 0, 1 and 2 over its base value, keeps
 * the result at the attribute's least value, and rejects the same modifier added twice.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ResolvedEntryTest {
    @Test
    void modifiersApplyByOperationWithinBounds() {
        ResolvedEntry speed = new ResolvedEntry(null, Attributes2.MOVEMENT_SPEED);
        speed.setBaseValue(2.0D);
        speed.applyModifier(new AttributeModifier(UUID.randomUUID(), "add", 1.0D, 0));
        AttributeModifier boost = new AttributeModifier(UUID.randomUUID(), "boost", 0.5D, 1);
        speed.applyModifier(boost);
        speed.applyModifier(new AttributeModifier(UUID.randomUUID(), "double", 1.0D, 2));
        // Operation 0 adds to the base (2 + 1 = 3), operation 1 scales by 1 + 0.5 and operation 2
        // by 1 + 1: 3 × 1.5 × 2 = 9.
        assertEquals((2.0D + 1.0D) * 1.5D * 2.0D, speed.getValue(), 1.0E-9);

        speed.removeModifier(boost);
        // Without the 0.5 boost the value is 3 × 2 = 6.
        assertEquals(6.0D, speed.getValue(), 1.0E-9);

        // Adding -100 gives (3 - 100) × 2 = -194 before the value is raised to 0.
        speed.applyModifier(new AttributeModifier(UUID.randomUUID(), "slow", -100.0D, 0));
        assertEquals(0.0D, speed.getValue(), 1.0E-9, "the attribute keeps the value at its least");
    }

    @Test
    void sameModifierTwiceIsRefused() {
        ResolvedEntry health = new ResolvedEntry(null, Attributes2.MAX_HEALTH);
        // With no modifiers MAX_HEALTH reads 20.
        assertEquals(20.0D, health.getValue(), 1.0E-9);
        AttributeModifier bonus = new AttributeModifier(UUID.randomUUID(), "bonus", 4.0D, 0);
        health.applyModifier(bonus);
        assertThrows(IllegalArgumentException.class, () -> health.applyModifier(bonus));
        // The refused second add leaves the first in place, so 20 + 4 = 24.
        assertEquals(24.0D, health.getValue(), 1.0E-9);
    }
}
