/*
 * Defines a pod block that hangs on the side of a jungle log, ages through three stages and drops
 * beans when removed. FACING points from the pod toward its supporting block. canGrow checks that
 * neighbour, and both randomTick and neighborChanged remove the pod through removeAndDrop when the
 * check fails. Random ticks and the Mutator methods raise AGE from 0 to 2, and AGE chooses both
 * the bounding box and the drop count. Facing and age are packed into metadata bits 0–1 and 2–3.
 */
package unnamed;

import java.util.Random;

public class CocoaBlock extends AbstractBlock2 implements Mutator {
   /**
    * AGE runs from 0 to 2 and is used directly as an index into the three-element box arrays.
    */
   public static final IntegerProperty AGE = IntegerProperty.create(unscramble("", 36), 0, 2);

   /**
    * Each array holds one box per age, from smallest to largest, and each box hugs the side facing
    * the support. They are filled in the static block at the end.
    */
   protected static final BoundingBox[] EAST_AABB;
   protected static final BoundingBox[] WEST_AABB;
   protected static final BoundingBox[] NORTH_AABB;
   protected static final BoundingBox[] SOUTH_AABB;

   public CocoaBlock() {
      super(BlockBehavior.WATER_FLOW);
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH).withProperty(AGE, 0));
      // Random ticks drive both the support check and growth in randomTick.
      this.setTickRandomly(true);
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random random) {
      // Support is rechecked on every random tick, so an unsupported pod is removed even without a
      // neighbour update.
      if (!this.canGrow(world, pos, state)) {
         this.removeAndDrop(world, pos, state);
      } else if (world.random.nextInt(5) == 0) {
         int i = state.getValue(AGE);
         if (i < 2) {
            world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(i + 1)), 2);
         }
      }

   }

   public boolean canGrow(World world, BlockPos2 pos, BlockState state) {
      // Looks one block in the FACING direction, so a pod facing NORTH needs its log directly
      // north.
      pos = pos.offset(state.getValue(FACING));
      BlockState iblockstate = world.getBlockState(pos);
      // Both the block and its facingProperty value must match. Any other block, including air,
      // fails.
      return iblockstate.getBlock() == Blocks.LOG && iblockstate.getValue(PipeConnectorBlock.facingProperty) == Cell.JUNGLE;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos) {
      // AGE must stay within 0 to 2 because it indexes the arrays with no bounds check.
      int i = state.getValue(AGE);
      switch(state.getValue(FACING)) {
      case SOUTH:
         return SOUTH_AABB[i];
      case NORTH:
      // Any non-horizontal facing falls through to the north boxes.
      default:
         return NORTH_AABB[i];
      case WEST:
         return WEST_AABB[i];
      case EAST:
         return EAST_AABB[i];
      }
   }

   @Override
   public BlockState rotate(BlockState state, Rotation rotation) {
      return state.withProperty(FACING, rotation.rotate(state.getValue(FACING)));
   }

   @Override
   public BlockState mirror(BlockState state, Mirror mirror) {
      // The mirror is converted into the rotation it implies for the current facing, and that
      // rotation is applied to the whole state.
      return state.withRotation(mirror.toRotation(state.getValue(FACING)));
   }

   @Override
   public void setPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
      // Replaces the facing chosen at placement with one derived from the placer's horizontal
      // facing.
      Direction2 facing = Direction2.of(placer.getHorizontalFacing());
      world.setBlockState(pos, state.withProperty(FACING, facing), 2);
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // Clicking a top or bottom face gives NORTH here, so the stored facing becomes SOUTH.
      if (!facing.getAxis().isHorizontal()) {
         facing = Direction2.NORTH;
      }

      // The opposite of the clicked face points back at the clicked block, which canGrow then
      // tests as the support.
      return this.getDefaultState().withProperty(FACING, facing.getOpposite()).withProperty(AGE, 0);
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighbor, BlockPos2 fromPos) {
      // A change next to the pod, such as its log being removed, takes the pod out at once instead
      // of waiting for a tick.
      if (!this.canGrow(world, pos, state)) {
         this.removeAndDrop(world, pos, state);
      }

   }

   private void removeAndDrop(World world, BlockPos2 pos, BlockState state) {
      // Air is set first, but the drop uses the old state, so the bean count follows the age the
      // pod had.
      world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
      this.dropBlockAsItem(world, pos, state, 0);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
      // chance and fortune are not used. Each bean is spawned as its own one-item stack.
      int i = state.getValue(AGE);
      // A fully grown pod drops three beans, otherwise one.
      int j = 1;
      if (i >= 2) {
         j = 3;
      }

      for(int k = 0; k < j; ++k) {
         spawnAsEntity(world, pos, new ItemStack(Items.COCOA_BEANS, 1, BlockKind.BROWN.getMetadata()));
      }

   }

   @Override
   public ItemStack getPickBlock(World world, BlockPos2 pos, BlockState state) {
      return new ItemStack(Items.COCOA_BEANS, 1, BlockKind.BROWN.getMetadata());
   }

   @Override
   public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean flag) {
      // Growth can be applied only while AGE is below 2.
      return state.getValue(AGE) < 2;
   }

   @Override
   public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state) {
      return true;
   }

   @Override
   public void apply(World world, Random random, BlockPos2 pos, BlockState state) {
      // Adds one with no bounds check, so this must run only after applyWithFlag returned true.
      // From age 2 it would produce 3, outside AGE's range.
      world.setBlockState(pos, state.withProperty(AGE, state.getValue(AGE) + 1), 2);
   }

   @Override
   public BlockRenderLayer getRenderType() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Age comes from bits 2 and 3, and the low bits select the horizontal facing. For example,
      // meta 9 gives (9 & 15) >> 2 = 2.
      return this.getDefaultState().withProperty(FACING, Direction2.byHorizontalIndex(meta)).withProperty(AGE, (meta & 15) >> 2);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // For example, facing index 1 with age 2 gives 1 | (2 << 2) = 9, which getStateFromMeta
      // reads back as the same pair.
      int i = 0;
      i = i | state.getValue(FACING).getHorizontalIndex();
      i = i | state.getValue(AGE) << 2;
      return i;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new NameLookup[]{FACING, AGE});
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 direction) {
      return BlockFaceShape.UNDEFINED;
   }

   // Decodes a name stored in scrambled form.
   private static String unscramble(String s, int k) {
      // Each character is XORed with k ^ keys[l % 7], cycling through the seven keys. Because XOR
      // reverses itself, the same call with the same k turns the result back.
      int[] keys = {42, 68, 56, 124, 99, 37, 1};
      char[] ac = s.toCharArray();

      for(int l = 0; l < ac.length; ++l) {
         ac[l] = (char)(ac[l] ^ (k ^ keys[l % 7]));
      }

      // Interning makes equal results share one String instance.
      return (new String(ac)).intern();
   }

   static {
      // As age increases, each box widens and its bottom drops from 0.4375 to 0.3125 to 0.1875,
      // while the top stays at 0.75. EAST boxes keep their outer x at 0.9375, and WEST boxes keep
      // theirs at 0.0625.
      EAST_AABB = new BoundingBox[]{new BoundingBox(0.6875D, 0.4375D, 0.375D, 0.9375D, 0.75D, 0.625D), new BoundingBox(0.5625D, 0.3125D, 0.3125D, 0.9375D, 0.75D, 0.6875D), new BoundingBox(0.4375D, 0.1875D, 0.25D, 0.9375D, 0.75D, 0.75D)};
      WEST_AABB = new BoundingBox[]{new BoundingBox(0.0625D, 0.4375D, 0.375D, 0.3125D, 0.75D, 0.625D), new BoundingBox(0.0625D, 0.3125D, 0.3125D, 0.4375D, 0.75D, 0.6875D), new BoundingBox(0.0625D, 0.1875D, 0.25D, 0.5625D, 0.75D, 0.75D)};
      // NORTH boxes keep z starting at 0.0625 and SOUTH boxes keep z ending at 0.9375, so each pod
      // stays against its log as it grows.
      NORTH_AABB = new BoundingBox[]{new BoundingBox(0.375D, 0.4375D, 0.0625D, 0.625D, 0.75D, 0.3125D), new BoundingBox(0.3125D, 0.3125D, 0.0625D, 0.6875D, 0.75D, 0.4375D), new BoundingBox(0.25D, 0.1875D, 0.0625D, 0.75D, 0.75D, 0.5625D)};
      SOUTH_AABB = new BoundingBox[]{new BoundingBox(0.375D, 0.4375D, 0.6875D, 0.625D, 0.75D, 0.9375D), new BoundingBox(0.3125D, 0.3125D, 0.5625D, 0.6875D, 0.75D, 0.9375D), new BoundingBox(0.25D, 0.1875D, 0.4375D, 0.75D, 0.75D, 0.9375D)};
   }
}
