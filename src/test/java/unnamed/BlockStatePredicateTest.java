/*
 * Matches BlockStatePredicate against states of a block with an age and a lit property. A state
 * matches only when it comes from the same block and every listed property has the listed value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class BlockStatePredicateTest {
    /**
     * Ages 0 to 2 times two lit values give six states for the block.
     */
    private static final IntegerProperty AGE = IntegerProperty.create("age", 0, 2);
    private static final BooleanProperty LIT = BooleanProperty.create("lit");

    private static final class AgedBlock extends Block {
        AgedBlock() {
            super(BlockBehavior.SOLID_PLAIN);
        }

        @Override
        protected BlockStateContainer createStateDefinition() {
            return new BlockStateContainer(this, AGE, LIT);
        }
    }

    @Test
    void matchesTheBlockAndEveryGivenProperty() {
        AgedBlock block = new AgedBlock();
        // The map holds the properties and their required values.
        Map<Object, Object> properties = new LinkedHashMap<>();
        properties.put(AGE, 0);
        properties.put(LIT, true);
        BlockStatePredicate predicate = new BlockStatePredicate(block, properties);

        BlockState lit = block.getDefaultState().withProperty(AGE, 0).withProperty(LIT, true);
        assertTrue(predicate.matches(lit));
        // Changing one listed property is enough to fail the match.
        assertFalse(predicate.matches(lit.withProperty(LIT, false)));
        // A state of a second AgedBlock instance with equal values does not match, so the block is
        // compared as well as the values.
        assertFalse(predicate.matches(new AgedBlock().getDefaultState().withProperty(AGE, 0).withProperty(LIT, true)));
    }
}
