package net.sylafen.blocks;

import unnamed.LX;
import unnamed.yk;

/**
 * Glass block with no behaviour beyond the yk base built with LX.E.
 */
public class TintedGlass extends yk{
	public TintedGlass() {
		super(LX.E);
	}
}
