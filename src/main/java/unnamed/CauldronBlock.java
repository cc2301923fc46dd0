/*
 * Defines a block that is not a full cube and not opaque, stores a facing, keeps a tile entity,
 * and links the held item to that tile entity when used. Placement points the facing opposite to
 * the placer's horizontal facing. The facing is saved in metadata by its index and is turned by
 * rotation and mirroring. The tile entity made by getTileEntityAt is the one onBlockActivated
 * later looks up and hands to the held item.
 */
package unnamed;

import java.util.Random;

public class CauldronBlock extends AbstractBlockBase {
   /**
    * Facing property shared with AbstractBlock2; it is the only property createBlockState
    * registers, so it alone decides the metadata.
    */
   public static final EnumProperty FACING = AbstractBlock2.lookupKey;
   /**
    * Inset by 1/16 on each horizontal side and 2/16 below the top: x and z run 0.0625 to 0.9375, y
    * runs 0 to 0.875.
    */
   protected static final BoundingBox BOUNDS = new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);

   protected CauldronBlock() {
      super(BlockBehavior.GLASS_TINTED);
      // NORTH is also the facing getStateFromMeta falls back to.
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public BoundingBox getShape(BlockState state, ItemInventory source, BlockPos2 pos) {
      // Every state gets the same box, so the facing never changes the shape.
      return BOUNDS;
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
   public boolean hasCustomBreakingProgress(BlockState state) {
      return true;
   }

   @Override
   public AsyncResult getRenderType(BlockState state) {
      return AsyncResult.MODEL;
   }

   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      // Together with quantityDropped, a break yields eight of the item made from obsidian,
      // whatever the random source or fortune.
      return Item.fromBlock(Blocks.OBSIDIAN);
   }

   @Override
   public int quantityDropped(Random variant) {
      return 8;
   }

   @Override
   protected boolean canSilkHarvest() {
      return true;
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // The facing is the opposite of the placer's horizontal facing; a placer facing SOUTH gets a
      // block facing NORTH, toward the placer.
      return this.getDefaultState().withProperty(FACING, Direction2.of(placer.getHorizontalFacing().getOpposite()));

   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
      // Writes the facing again after placement with the same rule as getStateForPlacement, so the
      // stored state keeps it even if the incoming state's facing differs.
      world.setBlockState(pos, state.withProperty(FACING, Direction2.of(placer.getHorizontalFacing().getOpposite())), 2);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand, Direction2 side, float hitX, float hitY, float hitZ) {
      HeldLeash itemstack = player.getHeldLeash();
      boolean flag = Flags.isDisabled();
      TileEntity tileentity = world.getTileEntity(pos);

      // With the flag set, the result only reports whether no item is held or the tile entity has
      // the expected type; nothing is attached or opened.
      if (flag) {
         return itemstack == null || tileentity instanceof HeadWearRenderer;
      }

      // Every path below returns true. Only the server, with an item held, the expected tile
      // entity and a block above that is not opaque, attaches and opens anything.
      if (itemstack == null || !(tileentity instanceof HeadWearRenderer)) {
         return true;
      } else if (!world.getBlockState(pos.up()).isOpaqueCube()) {
         // The client reports the use as handled and changes nothing; the server does the attach
         // and open.
         if (world.isRemote) {
            return true;
         } else {
            // The item is attached to the tile entity before openInventory is called, and the stat
            // is added only after both.
            itemstack.attachTo((HeadWearRenderer)tileentity);
            player.openInventory(itemstack);
            player.addStat(Achievement.FILL_CAULDRON);
            return true;
         }
      } else {
         return true;
      }
   }

   @Override
   public TileEntity getTileEntityAt(World world, int meta) {
      // A fresh tile entity on each call; onBlockActivated checks for exactly this type.
      return new HeadWearRenderer();
   }

   @Override
   public void randomDisplayTick(BlockState stateIn, World world, BlockPos2 pos, Random rand) {
      boolean flag = Flags.isFlowFlagSet();
      int count = 0;

      // Up to three smoke particles per call; with the flow flag set the loop ends after the
      // first.
      while(count < 3) {
         // i and j are each -1 or 1: nextInt(2) gives 0 or 1, then times 2 minus 1.
         int i = rand.nextInt(2) * 2 - 1;
         int j = rand.nextInt(2) * 2 - 1;
         // Particles sit 0.25 from the centre on x and z at a random height in the block; for
         // example i = -1 puts x at pos.getX() + 0.25.
         double d0 = (double)pos.getX() + 0.5D + 0.25D * (double)i;
         double d1 = (double)((float)pos.getY() + rand.nextFloat());
         double d2 = (double)pos.getZ() + 0.5D + 0.25D * (double)j;
         // Horizontal speed has the sign of the offset and a size below 1; vertical speed stays
         // within -0.0625 to 0.0625.
         double d3 = (double)(rand.nextFloat() * (float)i);
         double d4 = ((double)rand.nextFloat() - 0.5D) * 0.125D;
         double d5 = (double)(rand.nextFloat() * (float)j);
         world.spawnParticle(ParticleType.SMOKE, d0, d1, d2, d3, d4, d5, new int[0]);
         ++count;
         if (flag) {
            break;
         }
      }

   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      boolean flag = Flags.isDisabled();
      Direction2 enumfacing = Direction2.fromIndex(meta);
      // Vertical facings are replaced by NORTH unless the flag is set, so up and down never
      // reach the state from meta in that case.
      if (!flag && enumfacing.getAxis() == Axis.Y) {
         enumfacing = Direction2.NORTH;
      }

      return this.getDefaultState().withProperty(FACING, enumfacing);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // Reverses getStateFromMeta; a vertical facing can only come out here if the flag let it in.
      return state.getValue(FACING).getIndex();
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rot) {
      return state.withProperty(FACING, rot.rotate(state.getValue(FACING)));
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror mirrorIn) {
      return state.withProperty(FACING, mirrorIn.mirror(state.getValue(FACING)));
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new NameLookup[]{FACING});
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 face) {
      // Every face reports SOLID even though the box is inset and isOpaqueCube is false.
      return BlockFaceShape.SOLID;
   }
}
