/*
 * Building block with the tinted-glass behavior whose map colour is always COLOR_15.
 */
package unnamed;

public class EmptyBlock
  extends Block
{
  public EmptyBlock()
  {
    super(BlockBehavior.GLASS_TINTED);
    setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
  }
  
  @Override
  public ColorPalette getMapColor(BlockState state, ItemInventory access, BlockPos2 pos)
  {
    return ColorPalette.COLOR_15;
  }
}
