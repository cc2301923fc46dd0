/*
 * The double crop form: its state has no half and its metadata is always 0.
 */
package net.sylafen.blocks;

public class MatureCropBlock extends AbstractCropBlock {

	@Override
	public boolean isDouble() {
		return true;
	}

}
