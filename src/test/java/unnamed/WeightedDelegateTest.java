/*
 * Builds a WeightedDelegate from a model named light with weight 1 and a model named heavy with
 * weight 3. It checks which one answers getEntries for three seeds, reading the answer from each
 * model's single entry, its name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WeightedDelegateTest {
    /** A model whose quads are just its name. */
    private static ConfigValue model(String name) {
        return new ConfigValue() {
            public List getEntries(BlockState state, Direction2 side, long seed) { return Collections.singletonList(name); }
            public boolean isCustom() { return false; }
            public boolean isRepeatable() { return false; }
            public boolean isSealed() { return false; }
            public Sprite getSettings() { return null; }
            public Format getRegistry() { return null; }
            public ChainedRules getContext() { return null; }
        };
    }

    @Test
    void theSeedPicksAVariantByWeight() {
        WeightedDelegate weighted = new WeightedDelegate(Arrays.asList(new WeightedModel(model("light"), 1), new WeightedModel(model("heavy"), 3)));
        // The seeds hold 0, 1 and 4 above bit 16. Against a total weight of 4, the expected picks
        // match 0 and 4 falling in light's one slot and 1 falling in heavy's three.
        assertEquals(Collections.singletonList("light"), weighted.getEntries(null, null, 0L));
        assertEquals(Collections.singletonList("heavy"), weighted.getEntries(null, null, 1L << 16));
        assertEquals(Collections.singletonList("light"), weighted.getEntries(null, null, 4L << 16));
    }
}
