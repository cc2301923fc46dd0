/*
 * Checks how block states are built, shared and switched among their siblings. It also checks that
 * a block overriding the alternative method names still answers the usual meta, state and drop
 * calls.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Random;

import org.junit.jupiter.api.Test;

class BlockStateTest {
    private static final IntegerProperty AGE = IntegerProperty.create("age", 0, 2);
    private static final BooleanProperty LIT = BooleanProperty.create("lit");

    /** A block that answers under the other names blocks use for meta, placement and drop count. */
    private static final class AgedBlock extends Block {
        AgedBlock() {
            super(BlockBehavior.SOLID_PLAIN);
        }

        @Override
        protected BlockStateContainer createStateDefinition() {
            return new BlockStateContainer(this, AGE, LIT);
        }

        @Override
        public int getVariantIndex(BlockState state) {
            return state.getValue(AGE);
        }

        @Override
        public BlockState getStateForAge(int meta) {
            // A meta outside 0 to 2 reaches withProperty, which throws for values outside the
            // range, as checked below for age 3.
            return this.getDefaultState().withProperty(AGE, meta);
        }

        @Override
        public int getExpDrop(Random random) {
            // A fixed count, whatever the random source.
            return 3;
        }
    }

    @Test
    void blockStatesSwitchValuesAmongSiblings() {
        BlockStateContainer container = new AgedBlock().getBlockState();
        // Three ages times two lit values make six valid states.
        assertEquals(6, container.getValidStates().size());

        BlockState base = container.getBaseState();
        BlockState grown = base.withProperty(AGE, 2);
        assertEquals(2, (int) grown.getValue(AGE));
        // Switching to a value returns the shared sibling instance, not a new object, so states
        // can be compared by identity.
        assertSame(grown, base.withProperty(AGE, 1).withProperty(AGE, 2));
        // Cycling age past its top value 2 wraps to 0, which is the base state.
        assertSame(base, grown.cycleProperty(AGE));
        assertThrows(IllegalArgumentException.class, () -> base.withProperty(AGE, 3));
    }

    @Test
    void blocksAreAskedUnderEveryNameTheyAnswerTo() {
        AgedBlock block = new AgedBlock();
        // getStateFromMeta and getMetaFromState go through the getStateForAge and getVariantIndex
        // overrides above.
        BlockState state = block.getStateFromMeta(2);
        assertEquals(2, (int) state.getValue(AGE));
        assertEquals(2, block.getMetaFromState(state));
        // quantityDropped takes the value from getExpDrop, so 3 comes back for any seed.
        assertEquals(3, block.quantityDropped(new Random(1)));
        // This block defines a lit-only state and no meta mapping, so asking it for a meta must
        // throw.
        Block unmapped = new Block(BlockBehavior.SOLID_PLAIN) {
            @Override
            protected BlockStateContainer createBlockState() {
                return new BlockStateContainer(this, LIT);
            }
        };
        assertThrows(IllegalArgumentException.class, () -> unmapped.getMetaFromState(unmapped.getDefaultState()));
    }
}
