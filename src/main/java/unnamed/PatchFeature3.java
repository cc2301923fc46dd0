/*
 * Grows a tree whose wood fills a two-by-two column and whose crown narrows toward the top, then
 * scatters ground patches around it. generate asks canGrow about a random height, places the crown
 * ending at the trunk top, then fills the trunk. decorate places patches at four fixed spots and
 * up to five random border spots of an 8x8 area. Each patch column turns the first ground or leaf
 * block it meets into leafState.
 */
package unnamed;

import java.util.Random;

public class PatchFeature3 extends Feature4 {
    private static final BlockState baseState = Blocks.baseBlock.defaultState().with(PropertyKey.facingProperty, Cell.VARIANT);
    private static final BlockState trunkState = Blocks.trunkBlock.defaultState().with(BlockPropertyEnum.variantProperty, Cell.VARIANT).with(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(false));
    private static final BlockState leafState = Blocks.leafBlock.defaultState().with(ItemMarker.TYPE, ContentState.COVER);
    /**
     * Chooses baseHeight instead of 3 as the minimum crown depth.
     */
    private final boolean doubleWide;

    public PatchFeature3(boolean notify, boolean doubleWide) {
        super(notify, 13, 15, baseState, trunkState);
        this.doubleWide = doubleWide;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        int height = randomHeight(random);
        // Nothing is placed unless canGrow accepts this height; the boolean result reports whether
        // anything was built.
        if (canGrow(world, random, pos, height)) {
            // The crown goes first, so trunk placement below overwrites any crown block in its
            // columns whose material is OPAQUE_SIMPLE or LEAVES_SOLID.
            placeCrown(world, pos.getX(), pos.getZ(), pos.getY() + height, 0, random);
            for (int i = 0; i < height; ++i) {
                BlockState trunk = world.getBlockState(pos.offset(0, i, 0));
                // Blocks of any other material in the trunk's path are left as they are.
                if (trunk.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || trunk.getMaterial() == BlockBehavior.LEAVES_SOLID) {
                    setBlock(world, pos.offset(0, i, 0), this.woodState);
                }
                // The top level, i = height - 1, fills only the origin column; every lower level
                // fills all four columns at x and x+1, z and z+1.
                if (i < height - 1) {
                    trunk = world.getBlockState(pos.offset(1, i, 0));
                    if (trunk.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || trunk.getMaterial() == BlockBehavior.LEAVES_SOLID) {
                        setBlock(world, pos.offset(1, i, 0), this.woodState);
                    }
                    if ((trunk = world.getBlockState(pos.offset(1, i, 1))).getMaterial() == BlockBehavior.OPAQUE_SIMPLE || trunk.getMaterial() == BlockBehavior.LEAVES_SOLID) {
                        setBlock(world, pos.offset(1, i, 1), this.woodState);
                    }
                    if ((trunk = world.getBlockState(pos.offset(0, i, 1))).getMaterial() == BlockBehavior.OPAQUE_SIMPLE || trunk.getMaterial() == BlockBehavior.LEAVES_SOLID) {
                        setBlock(world, pos.offset(0, i, 1), this.woodState);
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void placeCrown(World world, int x, int z, int y, int topRadius, Random random) {
        // Depth is 3 to 7 when not doubleWide, else baseHeight plus 0 to 4; the loop draws base +
        // 1 layers.
        int base = random.nextInt(5) + (this.doubleWide ? baseHeight : 3);
        int prev = 0;
        for (int ty = y - base; ty <= y; ++ty) {
            int yoff = y - ty;
            // The bottom layer (yoff = base) gets topRadius + toInt(3.5); the top layer (yoff = 0)
            // gets exactly topRadius.
            int radius = topRadius + MathUtil.toInt(3.5f * ((float)yoff / (float)base));
            BlockPos2 pos = new BlockPos2(x, ty, z);
            // a layer repeating the radius above grows by one on even heights
            int outerRadius = radius + (yoff <= 0 || radius != prev || (ty & 1) != 0 ? 0 : 1);
            this.placeLayer(world, pos, outerRadius);
            // The loop climbs from y - base, so prev is the unadjusted radius of the layer just
            // below; storing radius, not outerRadius, keeps one bump from causing the next.
            prev = radius;
        }
    }

    @Override
    public void decorate(World world, Random random, BlockPos2 pos) {
        // Patches one block south and two north of pos, each once one block up and once two blocks
        // down.
        this.placeGroundPatch(world, pos.south().up());
        this.placeGroundPatch(world, pos.north(2).up());
        this.placeGroundPatch(world, pos.south().down(2));
        this.placeGroundPatch(world, pos.north(2).down(2));
        for (int i = 0; i < 5; ++i) {
            // For example, r = 7 gives x = 7, z = 0, so a patch at offset (4, 0, -3); 28 of the 64
            // cells are on the border, and draws may repeat a cell.
            int r = random.nextInt(64);
            int x = r % 8;
            int z = r / 8;
            // only cells on the border of the 8x8 area
            if (x == 0 || x == 7 || z == 0 || z == 7) {
                this.placeGroundPatch(world, pos.offset(-3 + x, 0, -3 + z));
            }
        }
    }

    private void placeGroundPatch(World world, BlockPos2 center) {
        // Offsets -2 to 2 on both axes, 21 columns once the corners are dropped.
        int leaf = -2;
        while (leaf <= 2) {
            int l = -2;
            while (l <= 2) {
                int angleLeaf = Math.abs(leaf);
                int angleL = Math.abs(l);
                // skip the four corners of the 5x5 square
                if (angleLeaf != 2 || angleL != 2) {
                    this.placeGroundColumn(world, center.offset(leaf, 0, l));
                }
                ++l;
            }
            ++leaf;
        }
    }

    private void placeGroundColumn(World world, BlockPos2 pos) {
        int x = 2;
        // Six positions, two above down to three below; the first ground or leaf block becomes
        // leafState and ends the scan.
        while (x >= -3) {
            // x is a vertical offset here, taking 2, 1, 0, -1, -2, -3.
            BlockPos2 blockPos = pos.offset(0, x, 0);
            BlockState state = world.getBlockState(blockPos);
            if (state.getFlags() == Blocks.groundBlock || state.getFlags() == Blocks.leafBlock) {
                this.setBlock(world, blockPos, leafState);
                return;
            }
            // stop at the first filled block below the start height
            if (state.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
                // At or above the start height such a block is passed over; below it, the scan
                // ends with nothing placed, as it also does after all six positions miss.
                if (x < 0) {
                    return;
                }
            }
            --x;
        }
    }
}
