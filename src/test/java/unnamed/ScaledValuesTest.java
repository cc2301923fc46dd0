/*
 * Checks that a ScaledValues built with true hands back the caller's default from each getter:
 * min, max, step, speed and scale alike.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScaledValuesTest {

    @Test
    void unclampedAndUnscaledValuesGiveTheCallersDefaults() {
        ScaledValues values = new ScaledValues(true);
        assertEquals(1.0D, values.getMin(1.0D));
        assertEquals(2.0D, values.getMax(2.0D));
        assertEquals(3.0D, values.getStep(3.0D));
        assertEquals(4.0F, values.getSpeed(4.0F));
        assertEquals(5.0F, values.getScale(5.0F));
    }
}
