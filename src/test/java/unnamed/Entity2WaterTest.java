package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** An entity whose box stands in water finds it on its tick (dropped items float, boats, swimming mobs, water mobs' air). */
class Entity2WaterTest {
    @Test
    void anEntityInWaterIsWetAfterItsTick() {
        // Every block is water, so the entity's box overlaps water wherever it lands.
        final BlockState water = new LiquidBlock(BlockBehavior.WATER).getDefaultState();
        World world = new World(null, new PlayerSettings(), null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }

            @Override
            public boolean isBlockLoaded(BlockPos pos) {
                // Every position counts as loaded, so no block is passed over for lack of a chunk.
                return true;
            }

            @Override
            public BlockState getBlockState(BlockPos pos) {
                return water;
            }
        };
        Entity2 entity = new Entity2(world);
        // This puts the entity in the centre of the block at 0, 64, 0.
        entity.setPosition(0.5D, 64.0D, 0.5D);

        entity.onUpdate();

        assertTrue(entity.isWet());
    }
}
