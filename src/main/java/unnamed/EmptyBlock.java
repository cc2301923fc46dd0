package unnamed;

public class EmptyBlock
  extends Flags
{
  public EmptyBlock()
  {
    super(BlockBehavior.ROCK);
    setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
  }
  
  @Override
  public ColorPalette getShape(BlockState state, ItemInventory access, BlockPos2 pos)
  {
    return ColorPalette.COLOR_15;
  }
}
