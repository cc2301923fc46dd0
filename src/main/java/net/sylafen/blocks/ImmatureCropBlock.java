/*
 * The single slab form of the crop, with its half stored in metadata bit 8.
 */
package net.sylafen.blocks;

public class ImmatureCropBlock extends AbstractCropBlock {

	@Override
	public boolean isDouble() {
		return false;
	}


}
