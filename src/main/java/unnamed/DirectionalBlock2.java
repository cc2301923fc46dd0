/*
 * Defines a block whose only state is an axis, kept in the ORIENTATION property. Placement takes
 * the axis from the clicked face, and a quarter turn swaps X and Z. getStateFromData and
 * getDataFromState convert between that axis and bits 0x4 and 0x8 of the metadata, with Y as zero.
 */
package unnamed;

public class DirectionalBlock2
  extends Block
{
  public static final NamedEnumLookup ORIENTATION;
  
  static
  {
    // the property name is stored xor-encoded: each char is xored with 4 and a key cycling over seven values
    char[] decoded = "".toCharArray();
    int i = 0;
    do
    {
      int key;
      switch (i % 7)
      {
      case 0: 
        key = 71; break;
      case 1: 
        key = 98; break;
      case 2: 
        key = 22; break;
      case 3: 
        key = 126; break;
      case 4: 
        key = 118; break;
      case 5: 
        key = 87; break;
      default: 
        key = 5;
      }
      decoded[i] = ((char)(decoded[i] ^ (4 ^ key)));
      i++;
    } while (i < decoded.length);
    // The property is built from the decoded name and the Axis enum class.
    ORIENTATION = NamedEnumLookup.createAll(new String(decoded).intern(), Axis.class);
  }
  
  protected DirectionalBlock2(BlockBehavior behavior)
  {
    super(behavior, behavior.getMaterial());
  }
  
  protected DirectionalBlock2(BlockBehavior behavior, ColorPalette color)
  {
    super(behavior, color);
  }
  
  @Override
  public BlockState rotate(BlockState state, Rotation rotation)
  {
    // Only the two quarter turns can change the axis. A half turn or no turn reaches the outer
    // default and returns the state unchanged, since a half turn maps each axis onto itself.
    switch (rotation)
    {
    case COUNTERCLOCKWISE_90: 
    case CLOCKWISE_90: 
      // A Y axis is vertical, so a horizontal quarter turn leaves it as it is.
      switch ((Axis)state.getValue(ORIENTATION))
      {
      case X: 
        return state.withProperty(ORIENTATION, Axis.Z);
      case Z: 
        return state.withProperty(ORIENTATION, Axis.X);
      default: 
        return state;
      }
    default: 
      return state;
    }
  }
  
  @Override
  public BlockState getStateFromData(int data)
  {
    Axis orientation = Axis.Y;
    // Only bits 0x4 and 0x8 are read. Data 5 gives 4 and so X, and data 9 gives 8 and so Z. Data
    // 12 gives 0xC, which matches neither branch, so it falls back to Y like 0 to 3.
    int bits = data & 0xC;
    if (bits == 4) {
      orientation = Axis.X;
    } else if (bits == 8) {
      orientation = Axis.Z;
    }
    return getDefaultState().withProperty(ORIENTATION, orientation);
  }
  
  @Override
  public int getDataFromState(BlockState state)
  {
    // Y gives 0, X gives 4 and Z gives 8, so each axis survives a trip through getStateFromData.
    int data = 0;
    Axis orientation = (Axis)state.getValue(ORIENTATION);
    if (orientation == Axis.X) {
      data |= 0x4;
    } else if (orientation == Axis.Z) {
      data |= 0x8;
    }
    return data;
  }
  
  @Override
  protected BlockStateContainer createBlockStateDefinition()
  {
    return new BlockStateContainer(this, new NameLookup[] { ORIENTATION });
  }
  
  @Override
  protected ItemStack createBlockEntity(BlockState state)
  {
    // Returns a stack of this block's own item, found through Item.getItemFromBlock.
    return new ItemStack(Item.getItemFromBlock(this));
  }
  
  @Override
  public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
  {
    // Clicking the east or west face of a block gives X, and clicking a top or bottom face gives
    // Y.
    return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer)
      .withProperty(ORIENTATION, 
      facing.getAxis());
  }
}
