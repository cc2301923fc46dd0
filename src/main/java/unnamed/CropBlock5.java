/*
 * Tinted-glass-material block that creates a new ChestBlockEntity on request, reports CROP_DROP
 * with a quantity of zero, and drops 15 to 43 experience points each time it drops as items. It
 * blocks pistons, renders in the cutout layer and gives an empty pick-block stack.
 */
package unnamed;

import java.util.Random;

public class CropBlock5 extends AbstractBlockBase
{
    protected CropBlock5() {
        super(BlockBehavior.GLASS_TINTED);
    }

    @Override
    public TileEntity getTileEntityAt(final World worldIn, final int meta) {
        // A new entity is built on every call, whatever the meta value.
        return new ChestBlockEntity();
    }

    @Override
    public Item getItemDrop(final BlockState state, final Random rand, final int fortune) {
        return Items.CROP_DROP;
    }

    @Override
    public int getQuantityDropped(final Random random) {
        return 0;
    }

    @Override
    public void dropBlockAsItemWithChance(final World world, final BlockPos2 pos, final BlockState state, final float f, final int fortune) {
        super.dropBlockAsItemWithChance(world, pos, state, f, fortune);
        // Each nextInt(15) call yields 0 to 14, so the total ranges from 15 (both zero) to 43
        // (both 14), in addition to the parent's drop.
        final int i = 15 + world.random.nextInt(15) + world.random.nextInt(15);
        this.dropExperience(world, pos, i);
    }

    @Override
    public boolean isFullBlock(final BlockState state) {
        // Not a full block.
        return false;
    }

    @Override
    public PushReaction getPushReaction(final BlockState state) {
        return PushReaction.BLOCK;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public ItemStack getPickBlock(final World world, final BlockPos2 pos, final BlockState state) {
        // Pick-block yields nothing for this block.
        return ItemStack.EMPTY;
    }
}
