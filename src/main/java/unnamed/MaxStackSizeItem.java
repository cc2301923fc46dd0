/*
 * Block item whose getMetadata ignores its argument and always returns 7.
 */
package unnamed;

public class MaxStackSizeItem extends TileHolder {
	public MaxStackSizeItem(Block flags) { super(flags); }

	@Override
	public int getMetadata(int meta) { return 7; }
}
