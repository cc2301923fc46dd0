/*
 * Block whose shape is seven eighths of a block tall. It slows entities that collide with it. When
 * harvested on the server with one specific tool, it may drop one of six blocks in place of its
 * normal drops.
 */
package unnamed;

import javax.annotation.Nullable;

public class SlowingBlock extends Block
{
    /**
     * Full-width box whose top sits at 0.875, one eighth below a full block.
     */
    protected static final BoundingBox SHAPE = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, (double)0.875F, 1.0D);

    public SlowingBlock()
    {
        super(BlockBehavior.SAND_FALLING, ColorPalette.COLOR_26);
        setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    @Nullable
    public BoundingBox getBoundingBox(BlockState state, ItemInventory blockAccess, BlockPos2 pos)
    {
        return SHAPE;
    }

    /**
     * Called When an Entity Collided with the Block
     */
    @Override
    public void onEntityCollision(World worldIn, BlockPos2 pos, BlockState state, Entity2 entityIn)
    {
        // Only horizontal motion is scaled. Each collision keeps 40% of X and Z speed, so 1.0
        // becomes 0.4, and vertical motion is untouched.
        entityIn.motionX *= 0.4D;
        entityIn.motionZ *= 0.4D;
    }

    /**
     * Harvesting with the matching tool may drop a rare block instead of the normal drops.
     */
    @Override
    public void harvestBlock(World worldIn, EntityPlayer player, BlockPos2 pos, BlockState state, @Nullable TileEntity te, ItemStack stack)
    {
        if (!worldIn.isRemote && stack.getItem() == Items.HARVEST_TOOL)
        {
            Block block = null;
            // The roll is 0 to 999. The ranges 0-7, 8-11, 12-14, 15, 16-30 and 31-40 give 8, 4, 3,
            // 1, 15 and 10 chances in 1000, so 41 of 1000 rolls drop a special block.
            int i = worldIn.rand.nextInt(1000);

            if (i <= 7)
            {
                block = Blocks.FIRST_DROP;
            }
            else if (i <= 11)
            {
                block = Blocks.SECOND_DROP;
            }
            else if (i <= 14)
            {
                block = Blocks.THIRD_DROP;
            }
            else if (i <= 15)
            {
                block = Blocks.FOURTH_DROP;
            }
            else if (i <= 30)
            {
                block = Blocks.FIFTH_DROP;
            }
            else if (i <= 40)
            {
                block = Blocks.SIXTH_DROP;
            }

            if (block != null)
            {
                spawnAsEntity(worldIn, pos, new ItemStack(block, 1, 0));
                return;
            }

            // Rolls from 241 to 999 drop nothing at all. Rolls from 41 to 240 fall through to
            // normal drops, which is 200 of 1000.
            if (i > 240)
            {
                return;
            }
        }

        // Reached on the client, with any other tool, or on a roll from 41 to 240.
        super.harvestBlock(worldIn, player, pos, state, te, stack);
    }
}
