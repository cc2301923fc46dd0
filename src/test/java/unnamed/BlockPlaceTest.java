/*
 * Builds a world stub whose every position holds one given block state and is never air. Placement
 * then depends only on whether that standing block is replaceable.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A block goes where the material gives way (water, as PlacingItem asks it), never into wood (the wooden slab's material). */
class BlockPlaceTest {
    private static World worldOf(final BlockState standing) {
        // There is no chunk provider, and every lookup returns the standing state, so the position
        // passed can be null.
        return new World(null, new PlayerSettings(), null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }

            @Override
            public BlockState getBlockState(BlockPos pos) {
                return standing;
            }

            @Override
            public boolean isAirBlock(BlockPos pos) {
                // Reporting no air forces canPlaceBlockAt to consult the standing block's
                // replaceability.
                return false;
            }
        };
    }

    @Test
    void placedIntoWaterButNotIntoWood() {
        // A block is built with each behaviour, so only the behaviour decides replaceability.
        Block placed = new Block(BlockBehavior.SOLID_PLAIN);
        Block water = new LiquidBlock(BlockBehavior.WATER);
        Block wood = new Block(BlockBehavior.FOLIAGE_OPAQUE);

        assertTrue(placed.canPlaceBlockAt(worldOf(water.getDefaultState()), null));
        assertFalse(placed.canPlaceBlockAt(worldOf(wood.getDefaultState()), null));
        // Water gives way and wood does not, which matches the two placement results above.
        assertTrue(water.isReplaceable(null, null));
        assertFalse(wood.isReplaceable(null, null));
    }
}
