/*
 * Decides whether a neighbouring column is reachable. It needs footing below: in inactive mode
 * only leaves-solid blocks count, and the target cell must be empty. In active mode a top-solid
 * block also counts, and the cell above must be empty as well.
 */
package unnamed;

public class ClearanceCheck extends MeleeAttackGoal2 {
   public ClearanceCheck(TameableAnimal world, double speed, float minDistance, float maxDistance) {
      super(world, speed, minDistance, maxDistance);
   }

   @Override
   protected boolean isReachable(int x, int z, int y, int offsetX, int offsetZ) {
      boolean active = Flags.active();
      BlockState below = this.blockAccess.getBlockState(new BlockPos2(x + offsetX, y - 1, z + offsetZ));
      if (!active) {
         if (below.getBehavior() != BlockBehavior.LEAVES_SOLID) {
            return false;
         }

         return this.blockAccess.isEmpty(new BlockPos2(x + offsetX, y, z + offsetZ));
      }

      // Either kind of footing passes, so a leaves-solid block is accepted even when it is not
      // top-solid.
      if (!below.isTopSolid() && below.getBehavior() != BlockBehavior.LEAVES_SOLID) {
         return false;
      }

      if (!this.blockAccess.isEmpty(new BlockPos2(x + offsetX, y, z + offsetZ))) {
         return false;
      }

      return this.blockAccess.isEmpty(new BlockPos2(x + offsetX, y + 1, z + offsetZ));
   }
}
