/*
 * Checks that a higher fortune level turns the same top roll into the lucky drop.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Random;
import org.junit.jupiter.api.Test;

class ColoredPlantBlockTest {

    @Test
    void fortuneRaisesTheChanceOfTheLuckyDrop() {
        // nextInt returns bound - 1, the highest value for any bound, so only the fortune level
        // changes between the two calls.
        Random highestRoll = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        ColoredPlantBlock gravel = new ColoredPlantBlock();
        // With fortune 0 even the highest roll misses the lucky drop; with fortune 3 it hits.
        assertNotSame(Items.LUCKY_DROP, gravel.getItemDrop(null, highestRoll, 0));
        assertSame(Items.LUCKY_DROP, gravel.getItemDrop(null, highestRoll, 3));
    }
}
