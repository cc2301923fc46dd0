/*
 * Defines a block whose state carries four connection flags (NORTH, SOUTH, EAST and WEST) plus a
 * BlockKind VARIANT, and whose metadata number stores only the variant. Meta conversion goes
 * through BlockKind's getMeta and fromMeta. Rotation and mirroring rearrange the flags and keep
 * the variant, and addVariants lists one item stack per variant meta. The collision and bounds
 * hooks both pass the position to TileBlock.submitAsync under the same side check.
 */
package unnamed;

public class ConnectingBlock2 extends FenceBlock4 {
   public static final PropertyEnum VARIANT;

   public ConnectingBlock2() {
      super(BlockBehavior.STAIR_PLAIN, false);
      // The default state sets all four connection flags false and VARIANT to STONE.
      // getStateFromMeta builds on this state, so every decoded state starts from these flag
      // values.
      this.setDefaultState(BlockBuilder.create().withProperty(NORTH, false).withProperty(SOUTH, false).withProperty(WEST, false).withProperty(EAST, false).withProperty(VARIANT, BlockKind.STONE));
      this.setCreativeTab(SoundType.WOOL);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((BlockKind)state.getValue(VARIANT)).getMeta();
   }

   @Override
   public void addVariants(SoundType creativeTab, NodeArray items) {
      // When Flags.test() is true, only the meta 0 stack is added. Otherwise one stack is added
      // per BlockKind value, metas 0 to values().length − 1, so three kinds give metas 0, 1 and 2.
      boolean stopEarly = Flags.test();

      for(int meta = 0; meta < BlockKind.values().length; ++meta) {
         items.add(new ItemStack(this, 1, meta));
         if (stopEarly) {
            break;
         }
      }

   }

   @Override
   public ColorPalette getPickBlock(BlockState state, BlockAccess world, BlockPos pos) {
      return ColorPalette.forKind((BlockKind)state.getValue(VARIANT));
   }

   @Override
   public BlockRenderLayer getRenderType() {
      return BlockRenderLayer.SOLID;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Only VARIANT is restored from the meta number; the four connection flags keep the default
      // state's values, so they are not carried through a meta round trip.
      return this.getDefaultState().withProperty(VARIANT, BlockKind.fromMeta(meta));
   }

   @Override
   public int getStateMeta(BlockState state) {
      return ((BlockKind)state.getValue(VARIANT)).getMeta();
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rotation) {
      // Every case reads the four flags from the incoming state, never from the partly built
      // result, so a flag overwritten earlier in the chain is not read back. VARIANT passes
      // through untouched, and unlisted rotations return the state as is.
      switch(rotation) {
      case CLOCKWISE_180:
         return state.withProperty(NORTH, state.getValue(WEST)).withProperty(SOUTH, state.getValue(EAST)).withProperty(WEST, state.getValue(NORTH)).withProperty(EAST, state.getValue(SOUTH));
      case COUNTERCLOCKWISE_90:
         return state.withProperty(NORTH, state.getValue(SOUTH)).withProperty(SOUTH, state.getValue(WEST)).withProperty(WEST, state.getValue(EAST)).withProperty(EAST, state.getValue(NORTH));
      case CLOCKWISE_90:
         return state.withProperty(NORTH, state.getValue(EAST)).withProperty(SOUTH, state.getValue(NORTH)).withProperty(WEST, state.getValue(SOUTH)).withProperty(EAST, state.getValue(WEST));
      default:
         return state;
      }
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror2 mirror) {
      // Each listed mirror swaps one pair of flags and leaves the other pair and VARIANT alone;
      // any other mirror value goes to the parent's handling.
      switch(mirror) {
      case LEFT_RIGHT:
         return state.withProperty(NORTH, state.getValue(WEST)).withProperty(WEST, state.getValue(NORTH));
      case FRONT_BACK:
         return state.withProperty(SOUTH, state.getValue(EAST)).withProperty(EAST, state.getValue(SOUTH));
      default:
         return super.withMirror(state, mirror);
      }
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new Property2[]{NORTH, SOUTH, EAST, WEST, VARIANT});
   }

   @Override
   public void addCollisionBoxes(World world, BlockPos pos, BlockState state) {
      boolean bypass = Flags.test();
      // TileBlock.submitAsync runs for this position on the non-remote side, or on either side
      // when Flags.test() is true; collectBounds below does the same.
      if (bypass || !world.isRemote) {
         TileBlock.submitAsync(world, pos);
      }

   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // Strings of at most one character decode their first character before the length is checked.
      boolean checkLength = chars.length > 1;
      while (!checkLength || index < chars.length) {
         int key;
         switch (index % 7) {
         case 0:
            key = 74;
            break;
         case 1:
            key = 53;
            break;
         case 2:
            key = 70;
            break;
         case 3:
            key = 95;
            break;
         case 4:
            key = 99;
            break;
         case 5:
            key = 62;
            break;
         default:
            key = 90;
            break;
         }
         chars[index] = (char)(chars[index] ^ (82 ^ key));
         index++;
         checkLength = true;
      }
      VARIANT = PropertyEnum.createAll(new String(chars).intern(), BlockKind.class);
   }

   @Override
   public void collectBounds(World world, BlockPos pos, BlockState state) {
      boolean bypass = Flags.test();
      if (bypass || !world.isRemote) {
         TileBlock.submitAsync(world, pos);
      }

   }
}
