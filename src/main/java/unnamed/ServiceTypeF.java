package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ServiceTypeF extends Block {

   public static final IntegerProperty AGE;
   protected static final AxisAlignedBB SHAPE;


   protected ServiceTypeF() {
      super(Material.WATER_FLOW);
      this.setDefaultState(BlockBuilder.getBaseState().setValue(AGE, Integer.valueOf(0)));
      this.setRandomTicks(true);
   }

   @Override
   public AxisAlignedBB getShape(BlockState state, BlockAccess world, BlockPos pos) {
      return SHAPE;
   }

   @Override
   public void randomTick(World world, BlockPos pos, BlockState state, Random rand) {
      boolean server = Flags.serverCheck();
      int height;
      if(server) {
         if(world.getBlockState(pos.west()).getBlock() != Blocks.REEDS && !this.growOrRemove(world, pos, state)) {
            return;
         }

         if(!world.isAir(pos.east())) {
            return;
         }

         height = 1;
      } else {
         height = world.isAir(pos.west()) ? 1 : 0;
      }

      // count how many blocks of this kind are stacked here
      while(world.getBlockState(pos.offset(height)).getBlock() == this) {
         ++height;
         if(!server) {
            return;
         }
      }

      if(!server || height >= 3) {
         return;
      }

      int age = ((Integer)state.getValue(AGE)).intValue();
      if(age == 15) {
         world.setBlockAndUpdate(pos.east(), this.getDefaultState());
         world.setBlock(pos, state.setValue(AGE, Integer.valueOf(0)), 4);
      } else {
         world.setBlock(pos, state.setValue(AGE, Integer.valueOf(age + 1)), 4);
      }

   }

   @Override
   public boolean canSurvive(World world, BlockPos pos) {
      boolean server = Flags.serverCheck();

      Block below = world.getBlockState(pos.west()).getBlock();
      if(server && below == this) {
         return true;
      } else if(below == Blocks.GRASS || (server && below == Blocks.DIRT) || below == Blocks.SAND) {
         BlockPos ground = pos.west();

         for(Direction side : (Iterable<Direction>)BiomeHolder.HORIZONTAL) {
            BlockState neighbor = world.getBlockState(ground.step(side));
            if((server && neighbor.getMaterial() == Material.SLAB_WOOD) || neighbor.getBlock() == Blocks.FROSTED_ICE) {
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
   public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
      growOrRemove(world, pos, state);
   }

   protected final boolean growOrRemove(World world, BlockPos pos, BlockState state) {
      boolean flag = Flags.flowCheck();
      boolean survives = canSurviveAt(world, pos);
      if(flag) {
         return survives;
      }

      if(!survives) {
         this.destroyWithDrops(world, pos, state, 0);
         world.removeBlock(pos);
      }

      return survives;
   }

   public boolean canSurviveAt(World world, BlockPos pos) {
      return this.canSurvive(world, pos);
   }

   @Override
   @Nullable
   public AxisAlignedBB getCollisionShape(BlockState state, BlockAccess world, BlockPos pos) {
      return collisionShape;
   }

   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return Items.REEDS;
   }

   @Override
   public boolean propagatesSkylightDown(BlockState state) {
      return false;
   }

   @Override
   public boolean isNormalCube(BlockState state) {
      return false;
   }

   @Override
   public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
      return new ItemStack(Items.REEDS);
   }

   @Override
   public RenderType getRenderType() {
      return RenderType.MODEL;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().setValue(AGE, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((Integer)state.getValue(AGE)).intValue();
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new Property2[]{AGE});
   }

   @Override
   public BlockFaceShape getFaceShape(BlockAccess world, BlockState state, BlockPos pos, Direction side) {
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

      AGE = IntegerProperty.create(new String(name).intern(), 0, 15);
      SHAPE = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 1.0D, 0.875D);
   }
}
