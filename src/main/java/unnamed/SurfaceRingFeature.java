/*
 * Builds a small fixed structure centred on pos. Inside a cylinder of horizontal radius 3.5, it
 * puts bedrock and end stone in the layer below pos and clears everything above pos. At pos's
 * level it lays a bedrock rim around an inner disc of end portal or air, depending on invert. It
 * then raises a bedrock column with torches around it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class SurfaceRingFeature extends Feature3 {

    public static final BlockPos2 origin = BlockPos2.ZERO2;
    /**
     * The & -16 mask rounds down to a multiple of 16, so an origin x of 0 gives 0 - 4 = -4, which
     * becomes -16.
     */
    public static final BlockPos2 startPos = new BlockPos2(origin.getX() - 4 & -16, 0, origin.getZ() - 4 & -16);
    private final boolean invert;

    public SurfaceRingFeature(boolean invert) {
        this.invert = invert;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        Iterator<?> iterator = BlockPos2.allInBoxMutable(new BlockPos2(pos.getX() - 4, pos.getY() - 1, pos.getZ() - 4), new BlockPos2(pos.getX() + 4, pos.getY() + 32, pos.getZ() + 4)).iterator();

        double distance;
        while (iterator.hasNext()) {
            MutableBlockPos mutableBlockPos = (MutableBlockPos) iterator.next();
            // Passing the cursor's own y makes this a purely horizontal distance, so the checks
            // below cut a vertical cylinder out of the box.
            distance = Math.sqrt(mutableBlockPos.distanceSq(pos.getX(), mutableBlockPos.getY(), pos.getZ()));
            // A distance of 3.5 limits the shape to a small disc; 2.5 splits its inner
            // part from the rim.
            if (distance <= 3.5D) {
                // The box begins at pos.getY() - 1, so this branch covers exactly one layer.
                if (mutableBlockPos.getY() < pos.getY()) {
                    if (distance <= 2.5D) {
                        this.setBlock(world, mutableBlockPos, Blocks.BEDROCK.getDefaultState());
                    } else {
                        this.setBlock(world, mutableBlockPos, Blocks.END_STONE.getDefaultState());
                    }
                } else if (mutableBlockPos.getY() > pos.getY()) {
                    // Clears up to 32 layers above pos inside the cylinder.
                    this.setBlock(world, mutableBlockPos, Blocks.AIR.getDefaultState());
                } else if (distance > 2.5D) {
                    this.setBlock(world, mutableBlockPos, Blocks.BEDROCK.getDefaultState());
                } else if (this.invert) {
                    this.setBlock(world, new BlockPos2(mutableBlockPos), Blocks.END_PORTAL.getDefaultState());
                } else {
                    this.setBlock(world, new BlockPos2(mutableBlockPos), Blocks.AIR.getDefaultState());
                }
            }
        }

        // Places a column of four bedrock blocks upward from pos, pos itself included.
        for (int height = 0; height < 4; ++height) {
            this.setBlock(world, pos.up(height), Blocks.BEDROCK.getDefaultState());
        }

        // center is the third block of the column, two above pos.
        BlockPos2 center = pos.up(2);
        Iterator<Direction2> directions = Directions.HORIZONTAL.iterator();

        while (directions.hasNext()) {
            Direction2 direction = directions.next();
            // A torch is placed on all four horizontal sides of the block two above pos, each
            // facing toward its own side.
            this.setBlock(world, center.step(direction), Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, direction.toDirection()));
        }

        return true;
    }
}
