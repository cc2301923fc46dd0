/*
 * A basic block in the building tab that drops its own item when broken, found from this block
 * itself.
 */
package net.sylafen.blocks;

import java.util.Random;

import unnamed.BasicBlock;
import unnamed.BlockState;
import unnamed.CreativeTabs;
import unnamed.Item;

public class SeedBlock extends BasicBlock {
	public SeedBlock(){
		super();
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune)
	{
		// Looking the item up from this block, not a fixed block, keeps the drop right for any
		// subclass.
		return Item.getItemFromBlock(this);
	}

}
