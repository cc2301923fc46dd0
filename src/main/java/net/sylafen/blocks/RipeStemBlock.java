/*
 * The double stem form, with no half and metadata always 0.
 */
package net.sylafen.blocks;

public class RipeStemBlock extends AbstractStemBlock {

	@Override
	public boolean isDouble() {
		return true;
	}

}
