package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LiquidBlockTest {
    /** Registering a liquid asks every level for its meta; the level is the meta both ways, so saved flows keep their level. */
    @Test
    void metaIsTheLevel() {
        LiquidBlock block = new LiquidBlock(BlockBehavior.WATER);
        // Level 9 must pass through meta and back unchanged, and the rebuilt state must equal the
        // original.
        BlockState falling = block.getDefaultState().with(LiquidBlock.LEVEL, 9);
        assertEquals(9, block.getMetaFromState(falling));
        assertEquals(falling, block.getStateFromMeta(9));
    }
}
