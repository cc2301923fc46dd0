/*
 * Lets a Horse now and then move to a random empty spot near its home position, or near its own
 * position when it has no home.
 */
package unnamed;

class RandomWanderGoal extends Goal {

   final Horse entity;

   public RandomWanderGoal(Horse entity1) {
      super();
      entity = entity1;
      setFlags(1);
   }

   @Override
   public boolean canUse() {
      boolean flag = RuntimeFlags.mainFlag();
      boolean active = entity.getMoveControl().isActive();
      if (!flag) {
         return active;
      }

      if (active) {
         return false;
      }

      // On this branch the goal runs only while the move control is idle, and then on about one
      // call in seven.
      return entity.random.nextInt(7) == 0;
   }

   @Override
   public boolean canContinueToUse() {
      // Always false, so each activation performs a single tick of spot picking.
      return false;
   }

   @Override
   public void tick() {
      boolean flag = RuntimeFlags.altFlag();
      BlockPos2 origin = entity.getHomePos();
      if (!flag && origin == null) {
         origin = new BlockPos2(entity);
      }

      // up to three random spots around the origin
      for (int i = 0; i < 3; i++) {
         // Offsets range from -7 to 7 on x and z and from -5 to 5 on y; for example, nextInt(15)
         // returning 0 gives -7.
         BlockPos2 blockpos = origin.offset(
               entity.random.nextInt(15) - 7,
               entity.random.nextInt(11) - 5,
               entity.random.nextInt(15) - 7
         );
         if (flag) {
            break;
         }

         // The first empty spot wins: the mob is sent to its block centre at speed 0.25 and looks
         // at it when it has no target. If all three spots are occupied, nothing happens.
         if (entity.world.isEmpty(blockpos)) {
            entity.mover.moveTo(
                  blockpos.getX() + 0.5,
                  blockpos.getY() + 0.5,
                  blockpos.getZ() + 0.5,
                  0.25
            );
            if (entity.getTarget() == null) {
               entity.getLookControl()
                  .lookAt(
                     blockpos.getX() + 0.5,
                     blockpos.getY() + 0.5,
                     blockpos.getZ() + 0.5,
                     180.0F,
                     20.0F
                  );
            }

            return;
         }
      }
   }
}
