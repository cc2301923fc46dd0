package net.sylafen.blocks;

import unnamed.AbstractBlock;
import unnamed.BlockBehavior;

/**
 * Glass block with no behaviour beyond the glass base, built with the glass material as the glass blocks are.
 */
public class TintedGlass extends AbstractBlock{
	public TintedGlass() {
		super(BlockBehavior.STAIR_PLAIN, false);
	}
}
