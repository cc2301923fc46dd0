package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A saved structure: its size and the blocks in it, by position from its own corner. It is placed
 * turned and mirrored by the options given, block by block, each kept with the options' integrity.
 */
public class StructureTemplate {
    private final List<BlockPos2> positions = Lists.newArrayList();
    private final List<BlockState> states = Lists.newArrayList();
    private BlockPos2 size = BlockPos2.ZERO2;

    /** The size of the template once turned: a quarter turn swaps its width and depth. */
    public BlockPos2 getSize(Rotation rotation) {
        if (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) {
            // Example: a template of 5 by 3 by 2 is 2 by 3 by 5 after a quarter turn.
            return new BlockPos2(this.size.getZ(), this.size.getY(), this.size.getX());
        }
        return this.size;
    }

    /** Where to place the template's own corner so that, mirrored and turned, it covers the box that starts at pos. */
    public BlockPos2 getZeroPosition(BlockPos2 pos, Mirror mirror, Rotation rotation) {
        // Transformed, the far corner can land at a negative x or z. Shifting pos by that amount
        // keeps the box at pos or beyond. Example: size (4,1,3) with CLOCKWISE_180 puts the far
        // corner at (-3,0,-2), so the result is pos + (3,0,2).
        BlockPos2 far = transform(new BlockPos2(Math.max(this.size.getX() - 1, 0), 0, Math.max(this.size.getZ() - 1, 0)), mirror, rotation);
        return pos.offset(-Math.min(far.getX(), 0), 0, -Math.min(far.getZ(), 0));
    }

    /** Sets the template's blocks into the world at pos, as the options turn, mirror, bound and thin them. */
    public void addBlocksToWorld(World world, BlockPos2 pos, GenerationOptions options, int flags) {
        float integrity = options.getScale();
        Random random = options.createRandom(pos);
        BlockBounds bounds = options.getSpawnPoint();
        for (int i = 0; i < this.positions.size(); ++i) {
            // An integrity of 1 or more keeps every block and draws no numbers; below that, each
            // block is kept with that chance, so 0.8 keeps about four in five.
            if (integrity < 1.0F && random.nextFloat() > integrity) {
                continue;
            }
            BlockPos2 target = pos.add2(transform(this.positions.get(i), options.getMode(), options.getProfile()));
            // With null bounds every block is placed; otherwise the bounds are checked on the
            // transformed position.
            if (bounds != null && !bounds.contains(target)) {
                continue;
            }
            // The state is mirrored and turned the same way as its position, so directional blocks
            // keep facing the same way relative to the template.
            BlockState state = this.states.get(i).withMirror(options.getMode()).withRotation(options.getProfile());
            world.setBlockState(target, state, flags);
        }
    }

    /** Takes the blocks of the box from start of the given size as the template's, air left out. */
    public void takeBlocksFromWorld(World world, BlockPos2 start, BlockPos2 size) {
        // Taking replaces the earlier contents; it never adds to them.
        this.positions.clear();
        this.states.clear();
        this.size = size;
        for (int x = 0; x < size.getX(); ++x) {
            for (int y = 0; y < size.getY(); ++y) {
                for (int z = 0; z < size.getZ(); ++z) {
                    BlockPos2 pos = start.offset(x, y, z);
                    // Air is not stored, so placing leaves the world's own blocks where the
                    // template has air.
                    if (!world.isAirBlock(pos)) {
                        this.positions.add(new BlockPos2(x, y, z));
                        this.states.add(world.getBlockState(pos));
                    }
                }
            }
        }
    }

    /** A position within the template, mirrored, then turned about the template's corner. */
    static BlockPos2 transform(BlockPos2 pos, Mirror mirror, Rotation rotation) {
        int x = pos.getX();
        int z = pos.getZ();
        // The mirror is applied before the turn; for quarter turns the other order gives different
        // positions.
        if (mirror == Mirror.LEFT_RIGHT) {
            z = -z;
        } else if (mirror == Mirror.FRONT_BACK) {
            x = -x;
        }
        switch (rotation) {
            case CLOCKWISE_90:
                // The turn is about the corner, so results can be negative: (2,0,1) turned
                // clockwise is (-1,0,2).
                return new BlockPos2(-z, pos.getY(), x);
            case CLOCKWISE_180:
                return new BlockPos2(-x, pos.getY(), -z);
            case COUNTERCLOCKWISE_90:
                return new BlockPos2(z, pos.getY(), -x);
            default:
                return new BlockPos2(x, pos.getY(), z);
        }
    }
}
