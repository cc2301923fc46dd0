package unnamed;

import java.util.Random;

/**
 * Puts down an end gateway ({@link Blocks#END_GATEWAY}) where the End's dragon fight opens one after each
 * dragon it sees die ({@link SpawnerController}). No file gives a frame around it, so it is the gateway block
 * alone; its block entity has no exit until one is set, so it leads nowhere yet.
 */
public class NeighbourSpreadFeature extends Feature3 {
    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        // Only the single block at pos is set. The method reports success every time.
        this.placeBlock(world, pos, Blocks.END_GATEWAY.getDefaultState());
        return true;
    }
}
