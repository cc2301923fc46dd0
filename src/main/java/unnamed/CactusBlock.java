/*
 * A block with a fixed inset shape that, each time it is added or a neighbour changes, schedules a
 * tick five game ticks ahead and on that tick tries to drop downward if the block beneath passes
 * PortalBlock.isPortalFrame. Using or left-clicking it calls spawnParticles, which searches random
 * nearby positions for a block whose material is OPAQUE_SIMPLE. On the server it moves itself
 * there and clears its old spot. On the client it draws a trail of smoke between the two positions
 * instead.
 */
package unnamed;

import java.util.Random;

public class CactusBlock extends Block {
    /**
     * Insets 1/16 of a block on each horizontal side and spans the full height, so the shape is
     * 0.875 wide and 1.0 tall.
     */
    protected static final BoundingBox SHAPE = new BoundingBox(0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375);

    public CactusBlock() {
        super(BlockBehavior.TALL_GRASS, ColorPalette.COLOR_29);
    }

    @Override
    public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos) {
        return SHAPE;
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state) {
        // Waits for the tickRate delay instead of falling at once; updateTick then runs growUp.
        worldIn.scheduleTick(pos, this, tickRate(worldIn));
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos) {
        worldIn.scheduleTick(pos, this, tickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand) {
        this.growUp(worldIn, pos);
    }

    private void growUp(World gameWorld, BlockPos blockPos) {
        // Falls only when the block below passes isPortalFrame and the position is at or above y
        // 0.
        if (PortalBlock.isPortalFrame(gameWorld.getBlockState(blockPos.down())) && blockPos.getY() >= 0) {
            int i = 32;
            // Fall as an entity while the surrounding area is loaded, otherwise drop straight to the landing spot.
            boolean flag = !PortalBlock.debugMode && gameWorld.isAreaLoaded(blockPos.offset(-i, -i, -i), blockPos.offset(i, i, i));
            if (flag) {
                // The x and z are shifted by 0.5 so the spawned entity starts at the centre of the
                // block column.
                gameWorld.spawnEntity(new EntityBlockMinecart(gameWorld, (float)blockPos.getX() + 0.5F, blockPos.getY(), (float)blockPos.getZ() + 0.5F, this.getDefaultState()));
            } else {
                gameWorld.setBlockToAir(blockPos);
                BlockPos blockpos = blockPos;
                // Walks down while the block at the cursor passes isPortalFrame, stopping at y 0;
                // the loop starts at the cell that was just cleared.
                while (PortalBlock.isPortalFrame(gameWorld.getBlockState(blockpos)) && blockpos.getY() > 0) {
                    blockpos = blockpos.down();
                }

                // If the walk reached y 0, nothing is placed, so the block disappears.
                if (blockpos.getY() > 0) {
                    gameWorld.setBlockState(blockpos, this.getDefaultState(), 2);
                }
            }

        }
    }

    @Override
    public boolean onUse(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand, Direction2 direction, float float_1, float float_2, float float_3) {
        this.spawnParticles(world, pos);
        return true;
    }

    @Override
    public void onBlockClicked(World world, BlockPos2 pos, EntityPlayer player) {
        this.spawnParticles(world, pos);
    }

    private void spawnParticles(World world, BlockPos pos) {
        BlockState blockstate = world.getBlockState(pos);
        if (blockstate.getBlock() == this) {
            // Makes up to 1000 random tries; if none of them hits an OPAQUE_SIMPLE block, nothing
            // happens.
            for(int i = 0; i < 1000; ++i) {
                // Each offset is a difference of two draws, so x and z range from -15 to 15 and y
                // from -7 to 7, weighted toward small offsets.
                BlockPos blockpos = pos.offset(world.random.nextInt(16) - world.random.nextInt(16), world.random.nextInt(8) - world.random.nextInt(8), world.random.nextInt(16) - world.random.nextInt(16));
                if (world.getBlockState(blockpos).getBlock().material == BlockBehavior.OPAQUE_SIMPLE) {
                    // Only the server changes blocks; the client shows the effect only.
                    if (!world.isRemote) {
                        world.setBlockState(blockpos, blockstate, 2);
                        world.setBlockToAir(pos);
                    } else {
                        for(int b0 = 0; b0 < 128; ++b0) {
                            double d1 = world.random.nextDouble();
                            float f = (world.random.nextFloat() - 0.5F) * 0.2F;
                            float f1 = (world.random.nextFloat() - 0.5F) * 0.2F;
                            float f2 = (world.random.nextFloat() - 0.5F) * 0.2F;
                            // d1 picks a random point on the line from the target back to the
                            // original position, with up to 0.5 of jitter, for example d1 = 0.5
                            // lands halfway along it.
                            double d2 = (double)blockpos.getX() + (double)(pos.getX() - blockpos.getX()) * d1 + (world.random.nextDouble() - 0.5D) + 0.5;
                            double d3 = (double)blockpos.getY() + (double)(pos.getY() - blockpos.getY()) * d1 + world.random.nextDouble() - 0.5D;
                            double d4 = (double)blockpos.getZ() + (double)(pos.getZ() - blockpos.getZ()) * d1 + (world.random.nextDouble() - 0.5D) + 0.5;
                            world.spawnParticle(ParticleType.SMOKE, d2, d3, d4, (double)f, (double)f1, (double)f2, new int[0]);
                        }
                    }

                    // Returns after the first matching target, so each call moves the block at
                    // most once.
                    return;
                }
            }
        }

    }

    @Override
    public int tickRate(World worldIn) {
        return 5;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isSignalSource(BlockState state) {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockState state, ItemInventory world, BlockPos2 pos, Direction2 facing) {
        return true;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(ItemInventory worldIn, BlockState state, BlockPos2 pos, Direction2 face) {
        return BlockFaceShape.SOLID;
    }
}
