package net.sylafen.container;

import unnamed.TileEntity;

/**
 * The block entity a {@link net.sylafen.blocks.TriggerBlock} keeps at its place. The first commit gives
 * it no data of its own: what the block holds lives in the menu it opens.
 */
public class TriggerTileEntity extends TileEntity {
}
