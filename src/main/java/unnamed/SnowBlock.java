/*
 * Plant block of still-water material with a fixed box and a plant render shape. It reports zero
 * to two SNOW_DROP items and always survives wherever canSurvive is asked. Flags.primaryFlag()
 * narrows its valid ground to a single block, while Flags.harvestFlag() enables a bonus harvest
 * through a special tool.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class SnowBlock extends BushBlock
{
    protected static final BoundingBox SHAPE4;

    protected SnowBlock() {
        super(BlockBehavior.WATER_STILL);
    }

    @Override
    public BoundingBox getShape(final BlockState blockState, final BlockAccess source, final BlockPos2 pos) {
        return SnowBlock.SHAPE4;
    }

    @Override
    public ColorPalette getRenderShape(final BlockState state, final BlockAccess world, final BlockPos2 pos) {
        return ColorPalette.PLANT_SHAPE;
    }

    @Override
    protected boolean isValidGround(final BlockState state) {
        final boolean flag = Flags.primaryFlag();
        final Block block = state.getBlock();
        // With the flag, only SNOW_GROUND_FIRST is valid ground; without it, any of the four snow
        // ground blocks is.
        if (flag || flag) {
            return block == Blocks.SNOW_GROUND_FIRST;
        }
        return block == Blocks.SNOW_GROUND_FIRST || block == Blocks.SNOW_GROUND_SECOND || block == Blocks.SNOW_GROUND_THIRD || block == Blocks.SNOW_GROUND_FOURTH;
    }

    @Override
    public boolean canSurvive(final BlockAccess worldIn, final BlockPos2 pos) {
        // Survival ignores the world and position and always passes.
        return true;
    }

    @Override
    public int getQuantityDropped(final Random random) {
        // nextInt(3) gives 0, 1 or 2, so a break may drop nothing.
        return random.nextInt(3);
    }

    @Override
    public Item getItemDrop(final BlockState state, final Random rand, final int fortune) {
        return Items.SNOW_DROP;
    }

    @Override
    public void harvestBlock(final World world, final EntityPlayer player, final BlockPos2 pos, final BlockState state, @Nullable final TileEntity te, final ItemStack stack) {
        final boolean flag = Flags.harvestFlag();
        if (flag) {
            // Only the server side, using SNOW_HARVEST_TOOL, gets the stat and the bonus drop, and
            // the parent harvest is skipped.
            if (!world.isRemote && stack.getItem() == Items.SNOW_HARVEST_TOOL) {
                player.addStat(Achievement.forBlock(this));
                this.dropBlockAsItem(world, pos, new ItemStack(Blocks.SNOW_BONUS_DROP, 1, 0));
                return;
            }
            super.harvestBlock(world, player, pos, state, te, stack);
            return;
        }
        // Without the flag the parent harvest is used
        super.harvestBlock(world, player, pos, state, te, stack);
    }

    static {
        // Box runs from about 0.1 to 0.9 on both horizontal axes and from 0 to about 0.8 high.
        SHAPE4 = new BoundingBox(0.09999999403953552, 0.0, 0.09999999403953552, 0.8999999761581421, 0.800000011920929, 0.8999999761581421);
    }
}
