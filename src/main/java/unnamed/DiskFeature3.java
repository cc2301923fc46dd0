package unnamed;

import java.util.Random;

/**
 * Builds a tapering spike of packed ice on snow, mirrors its wider layers below the base, then
 * drives packed-ice columns downward from the base.
 */
public class DiskFeature3
extends Feature3 {
    public DiskFeature3() {
    }

    @Override
    public boolean generate(World world2, Random random2, BlockPos2 blockPos2) {
        // sink through air until the ground is reached
        while (world2.isAirBlock(blockPos2) && blockPos2.getY() > 2) {
            blockPos2 = blockPos2.down();
        }
        // Only generates when the ground reached matches Blocks.SNOW; otherwise nothing is
        // placed.
        if (world2.getBlockState(blockPos2).getY() != Blocks.SNOW) {
            return false;
        }
        // The base is raised 0 to 3 blocks above the snow that was found.
        blockPos2 = blockPos2.up(random2.nextInt(4));
        // n is the spike height in layers (7 to 10); n2 is the base radius, n/4 (1 or 2) plus 0 or
        // 1, so 1 to 3.
        int n = random2.nextInt(4) + 7;
        int n2 = n / 4 + random2.nextInt(2);
        // wide spikes are now and then lifted high above the ground
        if (n2 > 1 && random2.nextInt(60) == 0) {
            // Only spikes with radius 2 or 3 can be lifted, by 10 to 39 blocks, with a 1 in 60
            // chance.
            blockPos2 = blockPos2.up(10 + random2.nextInt(30));
        }
        for (int i = 0; i < n; ++i) {
            // The radius shrinks linearly with height: for n=8, n2=2 and layer 4, f=(1-0.5)*2=1.0,
            // so n4=1 and the scan covers -1..1.
            float f = (1.0f - (float)i / (float)n) * (float)n2;
            int n4 = MathUtil2.ceil(f);
            for (int i2 = -n4; i2 <= n4; ++i2) {
                for (int i3 = -n4; i3 <= n4; ++i3) {
                    BlockState blockState;
                    float f2 = MathUtil2.abs(i2) - 0.25f;
                    float f3 = MathUtil2.abs(i3) - 0.25f;
                    // The centre check keeps one column on thin top layers: with f=0.25 the centre
                    // gives 0.0625+0.0625=0.125, which is more than 0.0625, so it would fail the
                    // disk test alone.
                    if (!(i2 == 0 && i3 == 0 || f2 * f2 + f3 * f3 <= f * f)) continue;
                    // the outer ring is left ragged
                    if ((i2 == -n4 || i2 == n4 || i3 == -n4 || i3 == n4) && random2.nextFloat() > 0.75f) continue;
                    Block flags = (blockState = world2.getBlockState(blockPos2.add(i2, i, i3))).getY();
                    if (blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || flags == Blocks.DIRT || flags == Blocks.SNOW || flags == Blocks.ICE) {
                        this.setBlock(world2, blockPos2.add(i2, i, i3), Blocks.PACKED_ICE.getDefaultState());
                    }
                    // mirror the layer below the base
                    if (i != 0 && n4 > 1) {
                        // Layer 0 is skipped so the base is not placed twice, and only layers with
                        // n4 above 1 are mirrored, so the part below is shorter than the part
                        // above.
                        flags = (blockState = world2.getBlockState(blockPos2.add(i2, -i, i3))).getY();
                        if (blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || flags == Blocks.DIRT || flags == Blocks.SNOW || flags == Blocks.ICE) {
                            this.setBlock(world2, blockPos2.add(i2, -i, i3), Blocks.PACKED_ICE.getDefaultState());
                        }
                    }
                }
            }
        }
        // n2-1 is clamped to 0..1, so the columns form either one centre column or a 3x3 block.
        int n5 = n2 - 1;
        if (n5 < 0) {
            n5 = 0;
        } else if (n5 > 1) {
            n5 = 1;
        }
        // drive columns down from the base
        for (int i4 = -n5; i4 <= n5; ++i4) {
            for (int i5 = -n5; i5 <= n5; ++i5) {
                BlockPos2 blockPos3 = blockPos2.add(i4, -1, i5);
                int n6 = 50;
                // Corner columns start with a short run of 0 to 4 blocks, while the others start
                // with 50.
                if (Math.abs(i4) == 1 && Math.abs(i5) == 1) {
                    n6 = random2.nextInt(5);
                }
                while (blockPos3.getY() > 50) {
                    BlockState blockState = world2.getBlockState(blockPos3);
                    Block flags = blockState.getY();
                    // Packed ice counts as passable here, so a column runs through the spike's own
                    // blocks and stops at y 50 or at the first other block.
                    if (blockState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE && flags != Blocks.DIRT && flags != Blocks.SNOW && flags != Blocks.ICE && flags != Blocks.PACKED_ICE) break;
                    this.setBlock(world2, blockPos3, Blocks.PACKED_ICE.getDefaultState());
                    blockPos3 = blockPos3.down();
                    --n6;
                    if (n6 <= 0) {
                        // When a run ends, 1 to 5 blocks are skipped, leaving a gap, and a new run
                        // of 0 to 4 begins.
                        blockPos3 = blockPos3.down(random2.nextInt(5) + 1);
                        n6 = random2.nextInt(5);
                    }
                }
            }
        }
        // Once the snow check has passed, the result is true even if no block was changed.
        return true;
    }
}
