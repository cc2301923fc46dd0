/*
 * Implements a grass-like block that turns back into dirt in darkness and spreads onto lit plain
 * dirt during random ticks. ENABLED is worked out from the block above on each read and is never
 * saved, because the metadata is always 0. The block drops what plain dirt drops. Its Mutator
 * methods accept any request, and apply scatters flowers and tall grass through short random walks
 * over neighbouring grass.
 */
package unnamed;

import java.util.Random;

public class SetItemType
  extends Block
  implements Mutator
{
  public static final BooleanProperty ENABLED;
  
  static
  {
    // the property name is stored xor-encoded: each char is xored with 116 and a key cycling over seven values
    char[] decoded = "".toCharArray();
    int i = 0;
    do
    {
      int key;
      switch (i % 7)
      {
      case 0: 
        key = 103; break;
      case 1: 
        key = 64; break;
      case 2: 
        key = 108; break;
      case 3: 
        key = 12; break;
      case 4: 
        key = 78; break;
      case 5: 
        key = 43; break;
      default: 
        key = 61;
      }
      decoded[i] = ((char)(decoded[i] ^ (116 ^ key)));
      i++;
    } while (i < decoded.length);
    ENABLED = BooleanProperty.create(new String(decoded).intern());
  }
  
  protected SetItemType()
  {
    super(BlockBehavior.SOLID_PLAIN);
    // The default is false. The real value comes from getActualState whenever the state is read.
    setDefaultState(blockState.getBaseState().withProperty(ENABLED, Boolean.valueOf(false)));
    setTickRandomly(true);
    setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
  }
  
  @Override
  public BlockState getActualState(BlockState state, ItemInventory access, BlockPos2 pos)
  {
    Block above = access.getSlot(pos.up()).getBlock();
    // ENABLED is true only when the block above is snow or a snow layer.
    return state.withProperty(ENABLED, Boolean.valueOf(above == Blocks.SNOW || above == Blocks.snowLayer));
  }
  
  @Override
  public void randomTick(World world, BlockPos2 pos, BlockState state, Random random)
  {
    // Only the server changes blocks here, so the client returns at once.
    if (world.isRemote) {
      return;
    }
    // If light above is below 4 and the block above has opacity over 2, the block becomes dirt and
    // does not try to spread.
    if ((world.getLightLevel(pos.up()) < 4) && (world.getBlockState(pos.up()).getLightOpacity() > 2))
    {
      world.setBlockState(pos, Blocks.DIRT.getDefaultState());
      return;
    }
    // Spreading needs a light level of at least 9 above.
    if (world.getLightLevel(pos.up()) < 9) {
      return;
    }
    // spread onto nearby dirt that gets enough light
    for (int i = 0; i < 4; i++)
    {
      // The x and z offsets range from -1 to 1, and the y offset ranges from -3 to 1.
      BlockPos2 target = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random
      
        .nextInt(3) - 1);
      // An unloaded target inside the 0 to 255 height range ends the whole tick. A target outside
      // that range is still read.
      if ((target.getY() >= 0) && (target.getY() < 256) && (!world.isBlockLoaded(target))) {
        return;
      }
      BlockState aboveState = world.getBlockState(target.up());
      BlockState targetState = world.getBlockState(target);
      // Only the plain DIRT variant becomes grass, and only with light of at least 4 above it and
      // opacity of at most 2 over it.
      if ((targetState.getBlock() == Blocks.DIRT) && (targetState.getValue(DataKey2.TYPE) == DirtVariant.DIRT) && (world.getLightLevel(target.up()) >= 4) && (aboveState.getLightOpacity() <= 2)) {
        world.setBlockState(target, Blocks.GRASS.getDefaultState());
      }
    }
  }
  
  @Override
  public Item getItemDropped(BlockState state, Random random, int fortune)
  {
    return Blocks.DIRT.getItemDropped(Blocks.DIRT.getDefaultState()
      .withProperty(DataKey2.TYPE, DirtVariant.DIRT), random, fortune);
  }
  
  @Override
  public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean isClient)
  {
    // Always true, so any caller's check passes.
    return true;
  }
  
  @Override
  public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state)
  {
    // Always true, so the random chance check never blocks apply.
    return true;
  }
  
  @Override
  public void apply(World world, Random random, BlockPos2 pos, BlockState state)
  {
    BlockPos2 above = pos.up();
    // There are 128 attempts, and attempt i takes i/16 steps. Attempts 0 to 15 use the block
    // directly above, and attempts 112 to 127 walk 7 steps.
    for (int i = 0; i < 128; i++)
    {
      BlockPos2 target = above;
      int j = 0;
      for (;;)
      {
        if (j >= i / 16)
        {
          // A walk places something only when the block at its end has the material OPAQUE_SIMPLE.
          if (world.getBlockState(target).getBlock().blockMaterial == BlockBehavior.OPAQUE_SIMPLE) {
            // There is a one in eight chance of a flower type from the biome. Otherwise tall grass
            // is tried.
            if (random.nextInt(8) == 0)
            {
              Category flowerType = world.getBiome(target).pickTreeType(random, target);
              AbstractTypedBlock flower = flowerType.getType().getBlock();
              BlockState flowerState = flower.getDefaultState().withProperty(flower.getTypeProperty(), flowerType);
              // Blocks that fail canStay are skipped rather than placed.
              if (flower.canStay(world, target, flowerState)) {
                world.setBlockState(target, flowerState, 3);
              }
            }
            else
            {
              BlockState grassState = Blocks.TALLGRASS.getDefaultState().withProperty(BerryBushBlock.AGE, Identity.GRASS);
              if (Blocks.TALLGRASS.canStay(world, target, grassState)) {
                world.setBlockState(target, grassState, 3);
              }
            }
          }
          break;
        }
        // The y step is (nextInt(3)-1)*nextInt(3)/2, and integer division truncates toward zero.
        // For example, -1*1/2 gives 0, while -1*2/2 gives -1 and 1*2/2 gives 1. So y moves only
        // when the second roll is 2.
        target = target.offset(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
        // The walk ends without placing anything if the block below is not grass or the target is
        // a normal cube.
        if ((world.getBlockState(target.down()).getBlock() != Blocks.GRASS) || (world.getBlockState(target).isNormalCube())) {
          break;
        }
        j++;
      }
    }
  }
  
  @Override
  public BlockRenderLayer getRenderShape()
  {
    return BlockRenderLayer.CUTOUT_MIPPED;
  }
  
  @Override
  public int getDataFromState(BlockState state)
  {
    // Every state saves as 0, so ENABLED is never stored in the metadata.
    return 0;
  }
  
  @Override
  protected BlockStateContainer createBlockStateDefinition()
  {
    return new BlockStateContainer(this, new NameLookup[] { ENABLED });
  }
}
