package unnamed;

import java.util.Random;

public class PatchFeature2 extends Feature3
{
     @Override
     public boolean generate(World worldIn, Random rand, BlockPos2 position)
     {
          BlockState Block = worldIn.getBlockState(position);

          // Walk down through the matching materials until solid ground is reached
          while ((Block.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || Block.getMaterial() == BlockBehavior.LEAVES_SOLID) && position.getY() > 1)
          {
               position = position.down();
               Block = worldIn.getBlockState(position);
          }

          // Only a walk that ends below Y 1 fails here.
          if (position.getY() < 1)
          {
               return false;
          }

          // Steps back up one block from where the walk stopped.
          position = position.up();

          // Makes at most four tries. The first spot that qualifies places the chest and ends the
          // method.
          for (int j1 = 0; j1 < 4; ++j1)
          {
               // Each offset is a difference of two rolls: X and Z range from -3 to 3, Y from -2
               // to 2. For example, rolls 3 and 0 give +3.
               BlockPos2 blockpos1 = position.offset(rand.nextInt(4) - rand.nextInt(4), rand.nextInt(3) - rand.nextInt(3), rand.nextInt(4) - rand.nextInt(4));

               // A spot qualifies only if it is air and the block below it is top-solid.
               if (worldIn.isAir(blockpos1) && worldIn.getBlockState(blockpos1.down()).isTopSolid())
               {
                    worldIn.setBlockState(blockpos1, Blocks.LOOT_CONTAINER.getDefaultState(), 2);

                    TileEntity tileentity = worldIn.getTileEntity(blockpos1);

                    // The loot table is set only when the returned tile entity is a loot container,
                    // seeded from the same Random.
                    if (tileentity instanceof LootContainerEntity)
                    {
                         ((LootContainerEntity) tileentity).setLootTable(LootTables.SPAWN_CHEST, rand.nextLong());
                    }

                    BlockPos2 blockpos = blockpos1.north();
                    BlockPos2 blockpos2 = blockpos1.south();
                    BlockPos2 blockpos4 = blockpos1.east();
                    BlockPos2 blockpos5 = blockpos1.west();

                    // Each neighbour gets a torch only under the same rule as the chest: it must
                    // be air with a top-solid block below it.
                    if (worldIn.isAir(blockpos2) && worldIn.getBlockState(blockpos2.down()).isTopSolid())
                    {
                         worldIn.setBlockState(blockpos2, Blocks.TORCH.getDefaultState(), 2);
                    }

                    if (worldIn.isAir(blockpos) && worldIn.getBlockState(blockpos.down()).isTopSolid())
                    {
                         worldIn.setBlockState(blockpos, Blocks.TORCH.getDefaultState(), 2);
                    }

                    if (worldIn.isAir(blockpos4) && worldIn.getBlockState(blockpos4.down()).isTopSolid())
                    {
                         worldIn.setBlockState(blockpos4, Blocks.TORCH.getDefaultState(), 2);
                    }

                    if (worldIn.isAir(blockpos5) && worldIn.getBlockState(blockpos5.down()).isTopSolid())
                    {
                         worldIn.setBlockState(blockpos5, Blocks.TORCH.getDefaultState(), 2);
                    }

                    return true;
               }
          }

          return false;
     }
}
