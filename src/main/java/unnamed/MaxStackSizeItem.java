package unnamed;

public class MaxStackSizeItem extends TileHolder {
	public MaxStackSizeItem(Flags flags) { super(flags); }

	@Override
	public int getMetadata(int meta) { return 7; }
}
