package unnamed;

import java.util.Random;

/**
 * A boulder: up to three overlapping balls of one block, dropped onto the ground from pos; the
 * extra radius widens each ball.
 */
public class BlobFeature extends Feature2 {
    private final Block block;
    private final int extraRadius;

    public BlobFeature(Block block, int extraRadius) {
        super(false);
        this.block = block;
        this.extraRadius = extraRadius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        return this.generate(world, random, (BlockPos) pos);
    }

    public boolean generate(World world, Random random, BlockPos pos) {
        // Sinks through air and plants to the first ground block.
        while (pos.getY() > 3) {
            Block below = world.getState(pos.down()).getBlock();
            if (below == Blocks.GROUND || below == Blocks.SOIL || below == Blocks.STONE) {
                break;
            }
            pos = pos.down();
        }
        if (pos.getY() <= 3) {
            return false;
        }
        BlockState state = this.block.defaultState();
        for (int ball = 0; ball < 3; ball++) {
            int rx = this.extraRadius + random.nextInt(2);
            int ry = this.extraRadius + random.nextInt(2);
            int rz = this.extraRadius + random.nextInt(2);
            double limit = (rx + ry + rz) * 0.333 + 0.5;
            for (int x = -rx; x <= rx; x++) {
                for (int y = -ry; y <= ry; y++) {
                    for (int z = -rz; z <= rz; z++) {
                        if (x * x + y * y + z * z <= limit * limit) {
                            placeBlock(world, pos.add(x, y, z), state);
                        }
                    }
                }
            }
            pos = pos.add(-(this.extraRadius + 1) + random.nextInt(2 + this.extraRadius * 2), -random.nextInt(2),
                -(this.extraRadius + 1) + random.nextInt(2 + this.extraRadius * 2));
        }
        return true;
    }
}
