/*
 * A stem block that grows through eight ages on farmland and, once fully grown, places its
 * material block in a neighbouring cell. AGE sets the collision box height, the stored metadata
 * and the seed drop odds. getActualState turns FACING toward an adjacent material block only at
 * age 7. randomTick advances age one step behind a light and growth-chance roll, while grow,
 * reached through the Mutator hook apply, jumps age by a random bonus capped at 7. Most methods
 * branch on Flags.isActive() and take a separate path when it is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

import javax.annotation.Nullable;

public class BlockProperties2
extends BushBlock
implements Mutator {

   public static final IntegerProperty AGE = IntegerProperty.create(decode("").intern(), 0, 7);
   public static final EnumProperty FACING = AbstractBlock2.FACING;
   /**
    * The block this stem spawns beside itself and turns toward; it also selects the seed item in
    * getSeedItem.
    */
   private final Block material;

   /**
    * Indexed by AGE 0..7: every box is the same 0.25-wide centred column, and its height rises by
    * 0.125 per age, so age 3 gives 0.5 and age 7 a full 1.0.
    */
   protected static final BoundingBox[] SHAPES_BY_AGE = new BoundingBox[]{
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.125D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.25D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.375D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.5D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.625D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.75D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 0.875D, 0.625D),
      new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 1.0D, 0.625D)
   };

   protected BlockProperties2(Block material) {
      this.setDefaultState(BlockBuilder.create().with(AGE, 0).with(FACING, Direction2.NORTH));
      this.material = material;
      // Random ticks are what drive randomTick, so without this the stem never grows on its own.
      this.setTickRandomly(true);

      this.setSoundType((SoundType)null);
   }

   // Reverses the per-character XOR applied to the string constants
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      do {
         int key;
         switch (i % 7) {
         case 0:
            key = 113;
            break;
         case 1:
            key = 34;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 101;
            break;
         case 4:
            key = 15;
            break;
         case 5:
            key = 103;
            break;
         default:
            key = 10;
            break;
         }
         chars[i] = (char)(chars[i] ^ (1 ^ key));
         i++;
      } while (i < chars.length);
      return new String(chars);
   }

   @Override
   public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos) {
      // AGE is limited to 0..7, which matches the eight entries, so the index needs no bounds
      // check.
      return SHAPES_BY_AGE[state.getValue(AGE)];
   }

   @Override
   public BlockState getActualState(BlockState state, ItemInventory world, BlockPos2 pos) {
      int age = state.getValue(AGE);
      boolean active = Flags.isActive();

      // Resetting to NORTH first means a stem whose neighbouring material block is gone loses any
      // earlier facing.
      state = state.withProperty(FACING, Direction2.NORTH);
      Iterator iterator = Directions.HORIZONTAL.iterator();
      while (iterator.hasNext()) {
         Direction2 d = (Direction2)iterator.next();
         BlockState neighborState = world.getSlot(pos.offset(d));
         if (!active) {
            return neighborState;
         }
         // Only a fully grown stem points at its material, and the first matching neighbour in
         // Directions.HORIZONTAL order wins.
         if ((neighborState.getBlock() != this.material) || (age != 7)) {
            continue;
         }
         state = state.withProperty(FACING, d);
         break;
      }

      return state;
   }

   @Override
   protected boolean isValidGround(BlockState state) {
      return state.getBlock() == Blocks.FARMLAND;
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random random) {
      boolean active = Flags.isActive();

      if (active) {
         super.randomTick(world, pos, state, random);

         // A light level below 9 in the cell above stops growth for this tick.
         if (world.getLightLevel(pos.up()) < 9) {
            return;
         }
      }

      float temperatureFactor = CropUtil.getGrowthChance(this, world, pos);
      // The chance is 1 in ((int)(25 / factor) + 1), so a factor of 5 gives nextInt(6), a 1-in-6
      // chance, and a higher factor means faster growth.
      boolean grows = random.nextInt((int)(25.0F / temperatureFactor) + 1) == 0;
      if (active) {
         if (!grows) {
            return;
         }

         int age = state.getValue(AGE);
         // Below age 7 a successful roll only raises age by one, with flag 2 passed to
         // setBlockState; spawning is reached only at age 7.
         if (age < 7) {
            state = state.withProperty(AGE, age + 1);
            world.setBlockState(pos, state, 2);
            return;
         }
      }

      Iterator iterator = Directions.HORIZONTAL.iterator();
      Block below;
      if (!active && iterator.hasNext()) {
         below = world.getBlockState(pos.offset((Direction2)iterator.next())).getBlock();
      } else {
         // If any horizontal neighbour already holds the material, nothing spawns, so no second
         // one appears next to this stem.
         while (iterator.hasNext()) {
            Direction2 d = (Direction2)iterator.next();
            if (world.getBlockState(pos.offset(d)).getBlock() == this.material) {
               return;
            }
         }

         // A random horizontal neighbour becomes the target, and below is the block under that
         // target.
         pos = pos.offset(Directions.HORIZONTAL.random(random));
         below = world.getBlockState(pos.down()).getBlock();
      }

      Block middle = world.getBlockState(pos).getBlock();
      if (active) {
         // The target cell must have blockMaterial OPAQUE_SIMPLE and stand on farmland, grass or
         // dirt, or the tick ends without spawning.
         if (middle.blockMaterial != BlockBehavior.OPAQUE_SIMPLE) {
            return;
         }
         if ((below != Blocks.FARMLAND) && (below != Blocks.GRASS) && (below != Blocks.DIRT)) {
            return;
         }
      } else if ((middle != Blocks.FARMLAND) && (below != Blocks.DIRT)) {
         return;
      }

      world.setBlockState(pos, material.getDefaultState());
   }

   public void grow(World world, BlockPos2 pos, BlockState state) {
      int bonus = MathUtil2.randomInt(world.random, 2, 5);
      int age = state.getValue(AGE);

      world.setBlockState(pos, state.withProperty(AGE, Math.min(7, age + bonus)), 2);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
      boolean active = Flags.isActive();

      if (active) {
         super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);

         if (world.isRemote) {
            return;
         }
      }

      Item seed = getSeedItem();
      if (seed == null) {
         return;
      }

      int age = state.getValue(AGE);
      // When active there are three separate rolls, each dropping a seed when nextInt(15) <= age,
      // so age 7 gives 8/15 per roll and age 0 gives 1/15.
      for (int i = 0; i < 3; i++) {
         if (!active || world.random.nextInt(15) <= age) {
            spawnAsEntity(world, pos, new ItemStack(seed));
         }

         // In the inactive case the loop runs once and spawns a single seed without a roll.
         if (!active) {
            break;
         }
      }
   }

   @Nullable
   protected Item getSeedItem() {
      if (!Flags.isActive()) {
         return material == Blocks.MELON_BLOCK ? Items.WHEAT : null;
      }

      return material == Blocks.PUMPKIN ? Items.WHEAT_SEEDS : 
         material == Blocks.MELON_BLOCK ? Items.WHEAT : 
         null;
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      // The block drops no seed through this path; seeds come only from dropBlockAsItemWithChance.
      return Items.DEFAULT_DROP;
   }

   @Override
   public ItemStack getItemStack(World world, BlockPos2 pos, BlockState state) {
      Item seed = getSeedItem();

      // With no seed for this material, the picked item is ItemStack.EMPTY.
      if (seed == null) {
         return ItemStack.EMPTY;
      }

      return new ItemStack(seed);
   }

   @Override
   public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean flag) {
      int age = state.getValue(AGE);

      // In alternate mode only odd ages accept the boost; otherwise every age below 7 does.
      if (Flags.isAlternate()) {
         return (age & 1) != 0;
      }

      return age != 7;
   }

   @Override
   public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state) {
      // Every boost attempt that passes applyWithFlag goes on to apply.
      return true;
   }

   @Override
   public void apply(World world, Random random, BlockPos2 pos, BlockState state) {
      this.grow(world, pos, state);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Metadata holds only AGE, and FACING is rebuilt by getActualState, so a stored state always
      // loads facing NORTH.
      return this.getDefaultState().withProperty(AGE, meta);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(AGE);
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new Property2[]{AGE, FACING});
   }
}
