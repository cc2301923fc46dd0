/*
 * The single stem form, with its half stored in metadata bit 8.
 */
package net.sylafen.blocks;

public class UnripeStemBlock extends AbstractStemBlock {

	@Override
	public boolean isDouble() {
		return false;
	}


}
