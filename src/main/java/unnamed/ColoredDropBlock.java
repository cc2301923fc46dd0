/*
 * Crop block whose pick-block colour is read from a 16-entry palette, using the index of its
 * ageProperty value.
 */
package unnamed;

public class ColoredDropBlock extends CropBlock6
{
	/**
	 * Index 0 maps to COLOR_36 and index 15 to COLOR_51; the age index must stay within 0 to 15.
	 */
	private static final ColorPalette[] DROPS = new ColorPalette[]{ColorPalette.COLOR_36, ColorPalette.COLOR_37, ColorPalette.COLOR_38, ColorPalette.COLOR_39, ColorPalette.COLOR_40, ColorPalette.COLOR_41, ColorPalette.COLOR_42, ColorPalette.COLOR_43, ColorPalette.COLOR_44, ColorPalette.COLOR_45, ColorPalette.COLOR_46, ColorPalette.COLOR_47, ColorPalette.COLOR_48, ColorPalette.COLOR_49, ColorPalette.COLOR_50, ColorPalette.COLOR_51};

	public ColoredDropBlock()
	{
		super(BlockBehavior.GLASS_TINTED);
	}

	@Override
	public ColorPalette getPickBlock(BlockState state, ItemInventory access, BlockPos2 pos)
	{
		return DROPS[((BlockKind)state.getValue(ageProperty)).getIndex()];
	}
}
