/*
 * A non-opaque block drawn in the cutout layer that still reports itself as a full cube. It drops
 * a single item on a normal break and can be silk-harvested, and its material is fixed rather than
 * passed in.
 */
package net.sylafen.blocks;

import java.util.Random;

import unnamed.BlockRenderLayer;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.CreativeTabs;
import unnamed.AbstractBlock;

public class PlantBlock extends AbstractBlock {
	public PlantBlock(){
		super(BlockBehavior.STAIR_PLAIN, false);
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	@Override
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.CUTOUT;
	}
	@Override
	public int quantityDropped(Random random) {
		return 1;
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
	protected boolean canSilkHarvest() {
		return true;
	}
}
