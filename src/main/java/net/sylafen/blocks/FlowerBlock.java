/*
 * A non-opaque block drawn in the translucent layer that drops nothing when broken normally but
 * can be silk-harvested; the caller supplies its material and full-block flag.
 */
package net.sylafen.blocks;

import java.util.Random;

import unnamed.BlockRenderLayer;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.CreativeTabs;
import unnamed.AbstractBlock;

public class FlowerBlock extends AbstractBlock {
	public FlowerBlock(BlockBehavior material, boolean fullBlock){
		super(material, fullBlock);
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	@Override
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.TRANSLUCENT;
	}
	@Override
	public int quantityDropped(Random random) {
		// Zero items drop on an ordinary break, so silk harvest is the only way to get the block
		// back.
		return 0;
	}
	@Override
	public boolean isOpaqueCube(BlockState state) {
		return false;
	}
	@Override
	protected boolean canSilkHarvest() {
		return true;
	}
}
