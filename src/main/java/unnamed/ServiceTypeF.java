/*
 * Implements a thin plant block that grows upward in short columns on random ticks and drops
 * reeds. canPlaceBlockAt defines valid ground, canSurviveAt reuses it, and growOrRemove drops and
 * removes the block when that check fails; both neighborChanged and updateTick call it. updateTick
 * measures the column below and advances AGE from 0 to 15, placing a new block above on the wrap.
 * Flags.serverCheck() and Flags.flowCheck() switch between stricter and looser versions of these
 * rules.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ServiceTypeF extends Block {

   /**
    * Growth counter from 0 to 15, also used directly as the block's metadata.
    */
   public static final IntegerProperty AGE;
   /**
    * Column inset by 0.125 on each horizontal side at full height; getCollisionBoundingBox returns
    * no box, so entities pass through.
    */
   protected static final BoundingBox SHAPE;


   protected ServiceTypeF() {
      super(BlockBehavior.WATER_FLOW);
      // Starting at age 0, a block needs sixteen growth ticks before it places a new block above.
      this.setDefaultState(this.blockState.getBaseState().setValue(AGE, Integer.valueOf(0)));
      this.setRandomTicks(true);
   }

   @Override
   public BoundingBox getBoundingBox(BlockState state, ItemInventory world, BlockPos2 pos) {
      return SHAPE;
   }

   @Override
   public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      boolean server = Flags.serverCheck();
      int height;
      if(server) {
         // A block standing on reeds skips the survival check; otherwise growth stops when
         // growOrRemove reports it cannot stay.
         if(world.getBlockState(pos.down()).getBlock() != Blocks.REEDS && !this.growOrRemove(world, pos, state)) {
            return;
         }

         if(!world.isAir(pos.up())) {
            return;
         }

         height = 1;
      } else {
         // Off the server path the count starts at 1 only when the space below is empty, and the
         // method returns before any growth.
         height = world.isAir(pos.down()) ? 1 : 0;
      }

      // count how many blocks of this kind are stacked here
      while(world.getBlockState(pos.down(height)).getBlock() == this) {
         ++height;
         if(!server) {
            return;
         }
      }

      // Columns stop at three: with two of these blocks beneath pos the loop above ends at height
      // 3 and returns here.
      if(!server || height >= 3) {
         return;
      }

      int age = state.getValue(AGE).intValue();
      // At age 15 a fresh age-0 block goes above and this one resets to 0; below 15 the age just
      // rises by one, e.g. 7 becomes 8.
      if(age == 15) {
         world.setBlockState(pos.up(), this.getDefaultState());
         world.setBlock(pos, state.setValue(AGE, Integer.valueOf(0)), 4);
      } else {
         world.setBlock(pos, state.setValue(AGE, Integer.valueOf(age + 1)), 4);
      }

   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      boolean server = Flags.serverCheck();

      Block below = world.getBlockState(pos.down()).getBlock();
      // On the server path stacking on another of these blocks is always allowed, which is what
      // lets columns grow.
      if(server && below == this) {
         return true;
      } else if(below == Blocks.GRASS || (server && below == Blocks.DIRT) || below == Blocks.SAND) {
         BlockPos2 ground = pos.down();

         // Grass, sand or (server only) dirt ground also needs a horizontal neighbour of that
         // ground with wood-slab material (server only) or frosted ice; off the server path the
         // loop returns after its first direction.
         for(Direction2 side : Directions.HORIZONTAL) {
            BlockState neighbor = world.getBlockState(ground.step(side));
            if((server && neighbor.getMaterial() == BlockBehavior.SLAB_WOOD) || neighbor.getBlock() == Blocks.FROSTED_ICE) {
               return true;
            }

            if(!server) {
               return false;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighborBlock, BlockPos2 fromPos) {
      growOrRemove(world, pos, state);
   }

   /**
    * Returns whether the block can stay; under Flags.flowCheck() it only reports this, otherwise a
    * failing block is dropped as an item and removed first.
    */
   protected final boolean growOrRemove(World world, BlockPos2 pos, BlockState state) {
      boolean flag = Flags.flowCheck();
      boolean survives = canSurviveAt(world, pos);
      if(flag) {
         return survives;
      }

      if(!survives) {
         this.dropBlockAsItem(world, pos, state, 0);
         world.removeBlock(pos);
      }

      return survives;
   }

   public boolean canSurviveAt(World world, BlockPos2 pos) {
      return this.canPlaceBlockAt(world, pos);
   }

   @Override
   @Nullable
   public BoundingBox getCollisionBoundingBox(BlockState state, ItemInventory world, BlockPos pos) {
      return NULL_AABB;
   }

   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return Items.REEDS;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public ItemStack getItem(World world, BlockPos2 pos, BlockState state) {
      return new ItemStack(Items.REEDS);
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Metadata and AGE are the same number in both directions, e.g. meta 7 gives age 7 and back.
      return this.getDefaultState().setValue(AGE, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(AGE).intValue();
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, AGE);
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 side) {
      return BlockFaceShape.UNDEFINED;
   }

   static {
      // the property name is stored XOR-encoded and decoded here
      char[] name = "".toCharArray();
      int i = 0;
      do {
         int key;
         switch(i % 7) {
         case 0:
            key = 40;
            break;
         case 1:
            key = 31;
            break;
         case 2:
            key = 85;
            break;
         case 3:
            key = 56;
            break;
         case 4:
            key = 11;
            break;
         case 5:
            key = 106;
            break;
         default:
            key = 47;
            break;
         }

         name[i] = (char)(name[i] ^ (12 ^ key));
         ++i;
      } while(i < name.length);

      // The 0 to 15 range matches the wrap at age 15 in updateTick.
      AGE = IntegerProperty.create(new String(name).intern(), 0, 15);
      SHAPE = new BoundingBox(0.125D, 0.0D, 0.125D, 0.875D, 1.0D, 0.875D);
   }
}
