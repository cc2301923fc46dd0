package unnamed;

import java.util.Random;

/**
 * The common tree of a biome: a straight log trunk on grass or dirt, crowned with leaves that are
 * widest a few blocks below the top.
 */
public class CaveCarver extends Feature2 {
    /**
     * Height is minHeight plus 0 to extraHeight - 1; extraHeight must be positive, since nextInt
     * rejects 0.
     */
    private final int minHeight;
    private final int extraHeight;
    private final int crownRadius;

    /**
     * The default tree is 4 to 6 high with a crown radius of 2.
     */
    public CaveCarver(boolean notify) {
        this(notify, 4, 3, 2);
    }

    protected CaveCarver(boolean notify, int minHeight, int extraHeight, int crownRadius) {
        super(notify);
        this.minHeight = minHeight;
        this.extraHeight = extraHeight;
        this.crownRadius = crownRadius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        int height = this.minHeight + random.nextInt(this.extraHeight);
        int top = pos.getY() + height;
        // y at least 1 keeps the ground block inside the world; the check runs to top + 1, which
        // must stay below 256.
        if (pos.getY() < 1 || top + 1 >= 256) {
            return false;
        }
        Block ground = world.getBlockState(pos.down()).getBlock();
        if (ground != Blocks.GRASS_BLOCK && ground != Blocks.DIRT) {
            return false;
        }
        // The trunk and the crown must find only air, leaves or soft ground in their way.
        for (int y = pos.getY(); y <= top + 1; ++y) {
            // Layers top - 2 to top + 1 are checked at crown width; below them only the trunk
            // column is checked.
            int radius = y >= top - 2 ? this.crownRadius : 0;
            for (int x = -radius; x <= radius; ++x) {
                for (int z = -radius; z <= radius; ++z) {
                    if (!this.isValidTarget(world.getBlockState(new BlockPos2(pos.getX() + x, y, pos.getZ() + z)).getBlock())) {
                        return false;
                    }
                }
            }
        }
        this.placeDefault(world, pos.down());
        BlockState leaves = Blocks.LEAVES.getDefaultState();
        // E.g. with crown radius 2, layers top - 3 and top - 2 get radius 2 and layers top - 1 and
        // top get radius 1; the radius never falls below 1.
        for (int y = top - 3; y <= top; ++y) {
            // One block narrower for every two layers above the widest one.
            int radius = Math.max(this.crownRadius - (y - (top - 3)) / 2, 1);
            for (int x = -radius; x <= radius; ++x) {
                for (int z = -radius; z <= radius; ++z) {
                    boolean corner = Math.abs(x) == radius && Math.abs(z) == radius;
                    // Corners are always left out on the top layer and left out at even odds below
                    // it.
                    if (corner && (y == top || random.nextInt(2) == 0)) {
                        continue;
                    }
                    BlockPos2 at = new BlockPos2(pos.getX() + x, y, pos.getZ() + z);
                    // Leaves fill only air, so no block already there is replaced.
                    if (world.isAirBlock(at)) {
                        this.placeBlock(world, at, leaves);
                    }
                }
            }
        }
        BlockState log = Blocks.LOG.getDefaultState();
        // Logs run from pos to top - 1 and go in after the leaves, so they replace any leaf in the
        // trunk column.
        for (int y = 0; y < height; ++y) {
            this.placeBlock(world, pos.up(y), log);
        }
        return true;
    }
}
