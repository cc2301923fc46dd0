/*
 * Checks that FloatMath.clamp returns 1 unchanged inside [0, 3], lifts -2 to 0 and lowers 5 to 3.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FloatMathTest {
    @Test
    void clampKeepsValuesInsideTheBoundsAndCutsTheRest() {
        assertEquals(1.0F, FloatMath.clamp(1.0F, 0.0F, 3.0F));
        assertEquals(0.0F, FloatMath.clamp(-2.0F, 0.0F, 3.0F));
        assertEquals(3.0F, FloatMath.clamp(5.0F, 0.0F, 3.0F));
    }
}
