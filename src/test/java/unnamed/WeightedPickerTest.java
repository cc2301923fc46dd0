/*
 * Draws 400 times from two SpawnData with weights 1 and 3 and counts the picks of the weight-3
 * one. Three quarters of 400 is 300, so a count between 250 and 350 is accepted.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class WeightedPickerTest {
    @Test
    void pickRandomDrawsEveryPickByWeight() {
        List<SpawnData> potentials = Arrays.asList(new SpawnData(1, new NbtCompound()), new SpawnData(3, new NbtCompound()));
        // The fixed seed 42 makes every run draw the same sequence.
        Random random = new Random(42L);
        int heavier = 0;
        for (int i = 0; i < 400; ++i) {
            ValueHolder picked = WeightedPicker.pickRandom(random, potentials);
            assertNotNull(picked);
            // The test counts a pick only when it is that exact list element.
            if (picked == potentials.get(1)) {
                ++heavier;
            }
        }
        assertTrue(heavier > 250 && heavier < 350, "picked the weight-3 entry " + heavier + " times of 400");
    }
}
