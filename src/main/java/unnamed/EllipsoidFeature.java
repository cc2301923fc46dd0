/*
 * Carves a vein of blocks along a short random line segment near pos. Its horizontal direction
 * comes from a random angle, and its ends lie radius/8 on either side of the point offset by 8 in
 * x and z. generate walks radius evenly spaced points along the segment and builds an ellipsoid
 * around each point. Every block inside an ellipsoid that the stored predicate accepts is replaced
 * with the stored block state.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

public class EllipsoidFeature extends Feature3 {

    private final BlockState blockState;
    private final int radius;
    private final Predicate predicate;


    public EllipsoidFeature(BlockState state, int inRadius) {
        // This constructor supplies an ActiveFilter built with null as the predicate.
        this(state, inRadius, new ActiveFilter(null));
    }

    public EllipsoidFeature(BlockState state, int radius, Predicate predicate) {
        this.blockState = state;
        this.radius = radius;
        this.predicate = predicate;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos2 pos) {
        // An angle in [0, π) picks the horizontal direction, and the two ends mirror each other
        // about the point offset by 8 in x and z.
        float angle = rand.nextFloat() * 3.1415927F;
        double start = pos.getX() + 8 + MathUtil2.sin(angle) * (float) this.radius / 8.0F;
        double end = pos.getX() + 8 - MathUtil2.sin(angle) * (float) this.radius / 8.0F;
        double start_z = pos.getZ() + 8 + MathUtil2.cos(angle) * (float) this.radius / 8.0F;
        double end_z = pos.getZ() + 8 - MathUtil2.cos(angle) * (float) this.radius / 8.0F;
        // nextInt(3) - 2 yields -2, -1 or 0, so with pos.getY() = 64 each end's y falls between 62
        // and 64.
        double start_y = pos.getY() + rand.nextInt(3) - 2;
        double end_y = pos.getY() + rand.nextInt(3) - 2;

        int current = 0;
        while (current < this.radius) {
            // shift goes from 0 up to (radius-1)/radius, so the far end is never sampled exactly,
            // and a radius of 0 or less skips the loop and places nothing.
            float shift = (float) current / (float) this.radius;
            double currentx = start + (end - start) * (double) shift;
            double currenty = start_y + (end_y - start_y) * (double) shift;
            double currentz = start_z + (end_z - start_z) * (double) shift;
            double scale = rand.nextDouble() * radius / 16.0D;
            // The width peaks mid-segment because sin(π·shift) is 0 at shift 0 and 1 at shift 0.5;
            // with scale 0.5 the width grows from 1.5 to 2.0.
            double xrange = (MathUtil2.sin(3.1415927F * shift) + 1.0F) * scale + 1.0D;
            double zrange = (MathUtil2.sin(3.1415927F * shift) + 1.0F) * scale + 1.0D;
            int loopx_min = MathUtil2.floor(currentx - xrange / 2.0D);
            int loopy_min = MathUtil2.floor(currenty - zrange / 2.0D);
            int loopz_min = MathUtil2.floor(currentz - xrange / 2.0D);
            int loopx_max = MathUtil2.floor(currentx + xrange / 2.0D);
            int loopy_max = MathUtil2.floor(currenty + zrange / 2.0D);
            int loopz_max = MathUtil2.floor(currentz + xrange / 2.0D);

            // fill every matching block inside the ellipsoid around the current point on the line
            for (int x = loopx_min; x <= loopx_max; ++x) {
                // Each offset is measured from the block centre (+0.5) and divided by the
                // half-width, so a sum of squares below 1 means the block lies inside.
                double xreltoradius = ((double) x + 0.5D - currentx) / (xrange / 2.0D);
                if (xreltoradius * xreltoradius < 1.0D) {
                    for (int y = loopy_min; y <= loopy_max; ++y) {
                        double yreltoradius = ((double) y + 0.5D - currenty) / (zrange / 2.0D);
                        if (xreltoradius * xreltoradius + yreltoradius * yreltoradius < 1.0D) {
                            for (int z = loopz_min; z <= loopz_max; ++z) {
                                double zreltoradius = ((double) z + 0.5D - currentz) / (xrange / 2.0D);
                                if (xreltoradius * xreltoradius + yreltoradius * yreltoradius + zreltoradius * zreltoradius < 1.0D) {
                                    BlockPos2 blockPos = new BlockPos2(x, y, z);
                                    if (this.predicate.apply(world.getBlockState(blockPos))) {
                                        world.setBlockState(blockPos, this.blockState, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            ++current;
        }

        // Reports success whether or not any block was changed.
        return true;
    }
}
