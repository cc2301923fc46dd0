/*
 * Defines a thin, non-colliding pillar block that is backed by a CacheBlock tile entity and drops
 * a chest. getTileEntityAt supplies the CacheBlock that onBlockActivated later looks up at the
 * same position to attach slots for the clicking player, and canPlaceBlockAt refuses placement
 * when checkNeighbors reports a match.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class InsetBlock extends AbstractBlockBase {
	/**
	 * Spans 0.25 to 0.75 on x and z at full height, a quarter-block inset on each side.
	 */
	protected static final BoundingBox SHAPE = new BoundingBox(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);

	protected InsetBlock() {
		super(BlockBehavior.FOLIAGE_OPAQUE);
	}

	@Override
	public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos) {
		return SHAPE;
	}

	@Override
	@Nullable
	public BoundingBox getCollisionBox(BlockState blockState, ItemInventory worldIn, BlockPos2 pos) {
		// Returns NULL_AABB rather than SHAPE, so collision and the bounding box deliberately
		// differ.
		return NULL_AABB;
	}

	@Override
	public boolean isOpaqueCube(BlockState state) {
		return false;
	}

	@Override
	public boolean isFullCube(BlockState state) {
		return true;
	}

	@Override
	public boolean isPassable(ItemInventory base, BlockPos2 pos) {
		return true;
	}

	@Override
	public boolean isTopSolid(BlockState state) {
		return false;
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public TileEntity getTileEntityAt(World worldIn, int meta) {
		return new CacheBlock();
	}

	@Override
	public Item getItemDrop(BlockState state, Random rand, int fortune) {
		return Items.CHEST;
	}

	@Override
	public ItemStack getItemStack(World worldIn, BlockPos2 pos, BlockState state) {
		return new ItemStack(Items.CHEST);
	}

	@Override
	public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, EntityPlayer playerIn, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ) {
		boolean flag = Flags.isActive();

		// When Flags.isActive() is true, the remote side reports success without touching the tile
		// entity.
		if (flag && worldIn.isRemote) {
			return true;
		}

		TileEntity tileentity = worldIn.getTileEntity(pos);
		boolean mark = tileentity instanceof CacheBlock;

		if (!flag) {
			return mark;
		}

		// Succeeds only when a CacheBlock is present and attachSlots accepts the player.
		return mark && ((CacheBlock) tileentity).attachSlots(playerIn);
	}

	@Override
	public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos) {
		boolean flag = Flags.isActive();
		boolean mark = this.checkNeighbors(worldIn, pos);

		if (!flag) {
			return mark;
		}

		// When Flags.isActive() is true, a match from checkNeighbors blocks placement; otherwise
		// the parent's rules decide.
		if (mark) {
			return false;
		}

		return super.canPlaceBlockAt(worldIn, pos);
	}

	@Override
	public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 face) {
		return BlockFaceShape.SOLID;
	}
}
