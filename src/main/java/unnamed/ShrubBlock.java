/*
 * Defines a decoration block with the NULL_BOX collision shape that calls setInWeb on any entity
 * inside it. It is replaceable and renders in the cutout layer. Its normal drop is string, but
 * shears on the non-remote side give back the block itself plus a stat.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ShrubBlock extends Block {
	public ShrubBlock() {
		super(BlockBehavior.BUSH_LEAF);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public void entityInside(final World worldIn, final BlockPos2 pos, final BlockState state, final Entity2 entityIn) {
		// Called on every entity inside the block, with no check on the entity's kind.
		entityIn.setInWeb();
	}

	@Override
	public boolean isPassable(final ItemInventory worldIn, final BlockPos2 pos) {
		return false;
	}

	@Override
	@Nullable
	public BoundingBox getCollisionShape(final BlockState blockState, final ItemInventory worldIn, final BlockPos2 pos) {
		// NULL_BOX in place of a solid box, so this block has no collision shape.
		return NULL_BOX;
	}

	@Override
	public boolean isNormalCube(final BlockState state) {
		return false;
	}

	@Override
	public Item getItemDrop(final BlockState state, final Random rand, final int fortune) {
		return Items.STRING;
	}

	@Override
	public boolean isReplaceable(final ItemInventory worldIn, final BlockPos2 pos) {
		// Placing another block here may overwrite this one.
		return true;
	}

	@Override
	public BlockRenderLayer getRenderType() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public void harvestBlock(final World worldIn, final EntityPlayer player, final BlockPos2 pos, final BlockState state,
			@Nullable final TileEntity te, final ItemStack stack) {
		// Both conditions are needed: the side must not be remote and the tool must be shears.
		// Otherwise the default harvest runs.
		if (!worldIn.isRemote && stack.getItem() == Items.SHEARS) {
			player.addStat(Achievement.forBlock(this));
			// Drops exactly one item of this block's own item form.
			spawnAsEntity(worldIn, pos, new ItemStack(Item.fromBlock(this), 1));
		} else {
			super.harvestBlock(worldIn, player, pos, state, te, stack);
		}
	}

	@Override
	public BlockFaceShape getBlockFaceShape(final ItemInventory worldIn, final BlockState state, final BlockPos2 pos,
			final Direction2 face) {
		return BlockFaceShape.UNDEFINED;
	}
}
