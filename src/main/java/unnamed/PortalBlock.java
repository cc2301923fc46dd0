/*
 * Defines a block that drops through certain blocks beneath it. Placing it or changing a neighbor
 * schedules a tick after getTickRate's two ticks, and that tick, on the server only, tests the
 * block below with isPortalFrame. When the test passes, it either spawns an EntityBlockMinecart
 * carrying its state or, in debugMode or when the area around it is not loaded, moves itself
 * straight down at once. debugMode is static, so it switches every instance.
 */
package unnamed;

import java.util.Random;

public class PortalBlock extends Block
{
    public static boolean debugMode;

    public PortalBlock()
    {
        // The no-argument form uses SAND_FALLING behavior and lists the block under the building
        // blocks tab; the other constructor sets no tab.
        super(BlockBehavior.SAND_FALLING);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    public PortalBlock(BlockBehavior blockMaterialIn)
    {
        super(blockMaterialIn);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        worldIn.scheduleTick(pos, this, this.getTickRate(worldIn));
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        worldIn.scheduleTick(pos, this, this.getTickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            this.checkPortalSpawn(worldIn, pos);
        }
    }

    /**
     * If the block below lets this one through, either spawns it as an entity
     * or moves it straight down to where it stops.
     */
    private void checkPortalSpawn(World worldIn, BlockPos2 pos)
    {
        if (isPortalFrame(worldIn.getBlockState(pos.down())) && pos.getY() >= 0)
        {
            // Spawning the entity needs every block within 32 on each axis loaded; the entity is
            // centred on the block horizontally and starts at its base height.
            if (!debugMode && worldIn.isAreaLoaded(pos.offset(-32, -32, -32), pos.offset(32, 32, 32)))
            {
                if (!worldIn.isRemote)
                {
                    EntityBlockMinecart entityblockminecart = new EntityBlockMinecart(worldIn, (double)pos.getX() + 0.5D, (double)pos.getY(), (double)pos.getZ() + 0.5D, worldIn.getBlockState(pos));
                    // Hook for subclasses to adjust the entity before it enters the world; empty
                    // here.
                    this.onEntityPlaced(entityblockminecart);
                    worldIn.spawnEntity(entityblockminecart);
                }
            }
            else
            {
                worldIn.setBlockToAir(pos);
                BlockPos2 blockpos;

                // Walks down while the block lets it through and y stays above 0; e.g. from y 10
                // with passable blocks at 9 to 6, it stops at 5 and the block is set at 6.
                for (blockpos = pos.down(); isPortalFrame(worldIn.getBlockState(blockpos)) && blockpos.getY() > 0; blockpos = blockpos.down())
                {
                }

                // If the walk reaches y 0 nothing is placed, so the block, already set to air, is
                // gone.
                if (blockpos.getY() > 0)
                {
                    worldIn.setBlockState(blockpos.up(), this.getDefaultState());
                }
            }
        }
    }

    protected void onEntityPlaced(EntityBlockMinecart entity) {}

    /**
     * How many world ticks before ticking
     */
    @Override
    public int getTickRate(World worldIn)
    {
        return 2;
    }

    public static boolean isPortalFrame(BlockState state)
    {
        Block block = state.getBlock();
        BlockBehavior material = state.getMaterial();

        if (block == Blocks.FIRE)
        {
            return true;
        }

        // Fire passes whatever its material; otherwise only these three materials pass.
        return material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.SLAB_STONE || material == BlockBehavior.SLAB_WOOD;
    }

    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state, BlockState oldState) {}

    public void onBlockRemoved(World worldIn, BlockPos2 pos) {}

    /**
     * Now and then spawns a particle just below the block while the block below would let it through.
     */
    @Override
    public void randomDisplayTick(BlockState stateIn, World worldIn, BlockPos2 pos, Random rand)
    {
        if (rand.nextInt(16) == 0)
        {
            BlockPos2 blockpos = pos.down();

            if (isPortalFrame(worldIn.getBlockState(blockpos)))
            {
                double d0 = (double)((float)pos.getX() + rand.nextFloat());
                double d1 = (double)pos.getY() - 0.05D;
                double d2 = (double)((float)pos.getZ() + rand.nextFloat());
                worldIn.spawnParticle(ParticleType.FALLING_PARTICLE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[] {Block.getStateId(stateIn)});
            }
        }
    }

    public int getMapColor(BlockState state)
    {
        return -16777216;
    }
}
