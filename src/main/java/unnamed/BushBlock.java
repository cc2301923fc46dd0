/*
 * Base class for small non-solid plant blocks: no collision box, not a full cube, not opaque,
 * drawn in the cutout layer. The plant stays only on valid ground under it, and that is checked on
 * placement and on each random tick. Flags modes decide how strict the check is.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class BushBlock extends Block
{
	protected static final BoundingBox SHAPE = new BoundingBox(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);

	protected BushBlock()
	{
		this(BlockBehavior.WATER_FLOW);
	}

	protected BushBlock(BlockBehavior builder)
	{
		this(builder, builder.getMaterial());
	}

	protected BushBlock(BlockBehavior behavior, ColorPalette material)
	{
		super(behavior, material);
		// Random ticks are needed so that randomTick can recheck the ground.
		this.setRandomTicks(true);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public boolean canSurvive(World ctx, BlockPos2 state)
	{
		// Both the parent's check and the ground check must pass; reduced mode relies on the
		// parent alone.
		boolean flag = super.canSurvive(ctx, state);
		// In reduced mode the ground below is not checked
		if (!Flags.isReducedMode())
			if (flag)
				return isValidGround(ctx.getBlockState(state.down()));
		return flag;
	}

	protected boolean isValidGround(BlockState ground)
	{
		// Full mode also accepts dirt and farmland; otherwise only grass counts.
		if (Flags.isFullMode())
			return ground.getBlock() == Blocks.GRASS || ground.getBlock() == Blocks.DIRT || ground.getBlock() == Blocks.FARMLAND;
		return ground.getBlock() == Blocks.GRASS;
	}

	@Override
	public void onPlace(BlockState oldState, World world, BlockPos2 pos, Block newState, BlockPos2 fromPos)
	{
		super.onPlace(oldState, world, pos, newState, fromPos);
		// Runs after the parent's handling, so a plant placed on bad ground breaks at once.
		this.checkAndBreak(world, pos, oldState);
	}

	@Override
	public void randomTick(World world, BlockPos2 state, BlockState pos, Random random)
	{
		this.checkAndBreak(world, state, pos);
	}

	protected void checkAndBreak(World world, BlockPos2 pos, BlockState state)
	{
		// Reduced mode never breaks the plant here.
		if (!Flags.isReducedMode())
			if (!canStay(world, pos, state)) {
				// The item is dropped before the block is replaced with air, while the state is
				// still available for the drop.
				dropBlockAsItem(world, pos, state, 0);
				world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
			}

	}

	public boolean canStay(World world, BlockPos2 state, BlockState pos)
	{
		return isValidGround(world.getBlockState(state.down()));
	}

	@Override
	public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos)
	{
		return SHAPE;
	}

	@Override
	@Nullable
	public BoundingBox getCollisionShape(BlockState state, ItemInventory world, BlockPos2 pos)
	{
		// NULL_BOX means entities pass through the plant.
		return NULL_BOX;
	}

	@Override
	public boolean isFullCube(BlockState state)
	{
		return false;
	}

	@Override
	public boolean isOpaque(BlockState state)
	{
		return false;
	}

	@Override
	public BlockRenderLayer getRenderShape()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public BlockFaceShape getOffset(ItemInventory state, BlockState world, BlockPos2 pos, Direction2 direction)
	{
		return BlockFaceShape.UNDEFINED;
	}
}
