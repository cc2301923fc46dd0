package unnamed;

/** Whether a mob may be put down at a place, as the spawns at a village's edge (VillageSiegeSpawner) ask. */
final class SpawnRules {
   private SpawnRules() {
   }

   /**
    * For {@link SpawnType#DEFAULT}: the block below has a solid top that is neither bedrock nor a
    * barrier, and the place and the one above it are free of solid blocks and liquids.
    */
   static boolean canSpawn(SpawnType type, World world, BlockPos2 pos) {
      // Never outside the world border.
      if (!world.getWorldBorder().contains(pos)) {
         return false;
      }

      BlockState below = world.getBlockState(pos.down());
      // The top must be solid, and bedrock and barriers are refused even so.
      if (!below.isTopSolid() || below.getBlock() == Blocks.BEDROCK || below.getBlock() == Blocks.BARRIER) {
         return false;
      }

      // Two blocks of headroom: the place and the one above it.
      return isFree(world.getBlockState(pos)) && isFree(world.getBlockState(pos.up()));
   }

   private static boolean isFree(BlockState state) {
      return !state.isNormalCube() && !state.getMaterial().isLiquid();
   }
}
