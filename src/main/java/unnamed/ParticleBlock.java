/*
 * Block with a LootTileEntity, no collision box, no drops and no pick item, which spawns portal
 * particles around itself on display ticks. The number of particles per tick comes from the
 * entity's viewer count. Each face is drawn unless the neighbor on that side is an opaque cube or
 * a barrier.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ParticleBlock extends AbstractBlockBase {
    protected ParticleBlock(BlockBehavior materialIn) {
        super(materialIn);
        this.setHardness(1.0F);
    }

    @Override
    public TileEntity getTileEntityAt(World world, int meta) {
        return new LootTileEntity();
    }

    @Override
    public boolean shouldSideBeRendered(BlockState blockAccess, ItemInventory world, BlockPos2 pos, Direction2 side) {
        // Looks up the neighbor one step toward side; the face is hidden behind an opaque cube or
        // a barrier and drawn otherwise.
        BlockState iblockstate = world.getSlot(pos.step(side));
        Block block = iblockstate.getBlock();

        if (iblockstate.isOpaqueCube()) {
            return false;
        } else if (block == Blocks.BARRIER) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    @Nullable
    public BoundingBox getCollisionBoundingBox(BlockState blockState, ItemInventory worldIn, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isNormalCube(BlockState state) {
        return false;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public void randomDisplayTick(BlockState stateIn, World worldIn, BlockPos2 pos, Random rand) {
        TileEntity tileentity = worldIn.getTileEntity(pos);
        boolean flag = Flags.isDisabled();
        // With Flags.isDisabled() false, a position without a LootTileEntity spawns nothing, and
        // one with it spawns getViewerCount() particles. With it true, the count is 1 or 0.
        int i = tileentity instanceof LootTileEntity ? 1 : 0;
        if (!flag) {
            if (i == 0) {
                return;
            }
            i = ((LootTileEntity)tileentity).getViewerCount();
        }

        for (int j = 0; j < i; ++j) {
            // Each particle starts at a random point inside the block, with a velocity in [-0.25,
            // 0.25) on each axis.
            double d0 = pos.getX() + rand.nextFloat();
            double d1 = pos.getY() + rand.nextFloat();
            double d2 = pos.getZ() + rand.nextFloat();
            double d3 = (rand.nextFloat() - 0.5D) * 0.5D;
            double d4 = (rand.nextFloat() - 0.5D) * 0.5D;
            double d5 = (rand.nextFloat() - 0.5D) * 0.5D;
            // k is -1 or 1 and picks which side of the block center the particle starts on.
            int k = rand.nextInt(2) * 2 - 1;
            boolean flag1 = rand.nextBoolean();

            if (flag) {
                int x = flag1 ? 1 : 0;
                while (x != pos.getX()) {
                    d0 = x + 0.5D + 0.25D * (double)k;
                    d5 = (rand.nextFloat() * 2.0F * (float)k);
                    x = pos.getX();
                }
            }

            // One horizontal axis is chosen at random. The particle starts a quarter block from
            // center along that axis and moves along it at a speed of up to 2 in the direction of
            // k. Example: k = -1 on Z gives d2 = z + 0.25 and d5 in (-2, 0].
            if (flag1) {
                d2 = pos.getZ() + 0.5D + 0.25D * (double)k;
                d5 = (rand.nextFloat() * 2.0F * (float)k);
            } else {
                d0 = pos.getX() + 0.5D + 0.25D * (double)k;
                d3 = (rand.nextFloat() * 2.0F * (float)k);
            }

            worldIn.spawnParticle(ParticleType.PORTAL, d0, d1, d2, d3, d4, d5, new int[0]);
        }
    }

    @Override
    public ItemStack getItem(World world, BlockPos2 pos, BlockState state) {
        return ItemStack.EMPTY;
    }

    @Override
    public ColorPalette getMapColor(BlockState state, ItemInventory worldIn, BlockPos pos) {
        return ColorPalette.COLOR_29;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face) {
        return BlockFaceShape.SOLID;
    }
}
