/*
 * Scatters double plants around a position using the state provider given to setBlockState. It
 * makes 64 random tries, each offset by -7..7 on x and z and -3..3 on y. It returns whether any
 * plant was placed.
 */
package unnamed;

import java.util.Random;

public class PlantFeature extends Feature3
{
    private BlockStateProvider blockState;

    public void setBlockState(BlockStateProvider Block_Block_state)
    {
        this.blockState = Block_Block_state;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos2 position)
    {
         boolean flag1 = false;

         for (int k1 = 0; k1 < 64; ++k1)
         {
              BlockPos2 blockpos = position.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

              // A spot must be air and must accept a double plant. In a dimension with a ceiling,
              // the spot must also be below Y 254.
              if (worldIn.isAir(blockpos)
                        && (!worldIn.dimension.hasCeiling() || blockpos.getY() < 254)
                        && Blocks.DOUBLE_PLANT.canPlaceAt(worldIn, blockpos))
              {
                   Blocks.DOUBLE_PLANT.placeAt(worldIn, blockpos, this.blockState, 2);
                   flag1 = true;
              }
         }

         return flag1;
    }
}
