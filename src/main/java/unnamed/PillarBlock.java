/*
 * A thin rod block pointing along one of six directions, where FACING picks one of three
 * axis-aligned 0.25-thick shapes. Facing is rotated and mirrored with the block and stored in
 * metadata as the direction index. Placement faces the clicked side, except against an obsidian
 * block with the same facing, where the rod faces the other way. A display tick sometimes spawns a
 * redstone particle shifted along the facing.
 */
package unnamed;

import java.util.Random;

public class PillarBlock
extends Block {
   /** The way the rod points, one of all six (kept with the dispenser's, as PoweredToggleBlock does). */
   public static final NamedEnumLookup<Direction2> FACING = BaseProcessor.FACING;

   /**
    * Each shape spans the whole cell along its own axis and is 0.375..0.625 on the other two.
    */
   protected static final BoundingBox SHAPE_Y = new BoundingBox(0.375D, 0.0D, 0.375D, 0.625D, 1.0D, 0.625D);
   protected static final BoundingBox SHAPE_Z = new BoundingBox(0.375D, 0.375D, 0.0D, 0.625D, 0.625D, 1.0D);
   protected static final BoundingBox SHAPE_X = new BoundingBox(0.0D, 0.375D, 0.375D, 1.0D, 0.625D, 0.625D);

   protected PillarBlock() {
      super(BlockBehavior.FLUID_OVERLAY);
      this.setDefaultState(BlockBuilder.create().with(FACING, Direction2.NORTH));
      this.setSoundType(SoundType.WOOD);
   }

   @Override
   public BlockState rotate(BlockState state, Rotation rot) {
      return state.withProperty(FACING, rot.rotate(state.getValue(FACING)));
   }

   @Override
   public BlockState mirror(BlockState state, Mirror mirrorx) {
      return state.withProperty(FACING, mirrorx.mirror(state.getValue(FACING)));
   }

   @Override
   public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos) {
      BoundingBox retval;

      // PillarMaps.AXIS_INDEX maps the axis ordinal to a case: 2 selects the Z shape, 3 the Y
      // shape, and any other value the X shape.
      switch(PillarMaps.AXIS_INDEX[state.getValue(FACING).getAxis().ordinal()]) {
      case 2:
         retval = SHAPE_Z;
         break;
      case 3:
         retval = SHAPE_Y;
         break;
      default:
         retval = SHAPE_X;
      }

      return retval;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      // The thin rod does not fill its cell, so it is never reported as an opaque cube.
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean canPlaceAt(World world, BlockPos2 pos) {
      return true;
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity entityIn) {
      boolean alternate = Flags.isAlternate();
      // This reads the block on the far side of the clicked face, which is the block the rod is
      // placed against.
      BlockState state = world.getBlockState(pos.step(facing.getOpposite()));

      if (alternate) {
         return state;
      }

      // When the support is obsidian whose FACING matches the clicked face, the new rod is turned
      // to face the opposite way.
      if (state.getBlock() == Blocks.OBSIDIAN && state.getValue(FACING) == facing) {
         return this.getDefaultState().withProperty(FACING, facing.getOpposite());
      }

      return this.getDefaultState().withProperty(FACING, facing);
   }

   @Override
   public void randomDisplayTick(BlockState state, World world, BlockPos2 pos, Random rand) {
      Direction2 facing = state.getValue(FACING);
      // Each coordinate is jittered into 0.45..0.55 of the cell, and f, between -0.4 and 0.4,
      // slides the point along the facing, so a rod facing up moves only y.
      double x = pos.getX() + 0.55D - rand.nextFloat() * 0.1F;
      double y = pos.getY() + 0.55D - rand.nextFloat() * 0.1F;
      double z = pos.getZ() + 0.55D - rand.nextFloat() * 0.1F;
      double f = 0.4F - (rand.nextFloat() + rand.nextFloat()) * 0.4F;

      // Only about one display tick in five spawns a particle, with a tiny gaussian drift on each
      // axis.
      if (rand.nextInt(5) == 0) {
         world.spawnParticle(ParticleType.REDSTONE, x + facing.getXOffset() * f, y + facing.getYOffset() * f, z + facing.getZOffset() * f, rand.nextGaussian() * 0.005D, rand.nextGaussian() * 0.005D, rand.nextGaussian() * 0.005D, new int[0]);
      }

   }

   @Override
   public BlockRenderLayer getRenderType() {
      return BlockRenderLayer.SOLID;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      BlockState retval = this.getDefaultState();

      // The meta value goes straight to Direction2.byIndex, which reverses getIndex in
      // getMetaFromState.
      retval = retval.withProperty(FACING, Direction2.byIndex(meta));

      return retval;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getIndex();
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new Property2[]{FACING});
   }

   @Override
   public PushReaction getPushReaction(BlockState state) {
      return PushReaction.NORMAL;
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 face) {
      // Every face reports SOLID even though the rod's shape is thin.
      return BlockFaceShape.SOLID;
   }
}
