/*
 * Keeps a move check active for a limited time. start switches the target on at position and sets
 * a 20-tick countdown, tick counts it down, and stop switches the target off again.
 */
package unnamed;

public class DelayedTask extends MoveChecker {

   boolean repeating;
   int cooldown;

   public DelayedTask(Entity3 entity, boolean flag) {
      super(entity);
      board = entity;
      repeating = flag;
   }

   @Override
   public boolean canContinueToUse() {
      boolean flag = RuntimeFlags.mainFlag();
      boolean result = repeating;
      if (!flag) {
         return result;
      }

      if (!result) {
         return false;
      }

      // The countdown starts at 20 and drops by one per tick, so on this branch the task ends
      // after 20 ticks unless repeating is false or the parent check ends it sooner.
      if (cooldown <= 0) {
         return false;
      }

      return super.canContinueToUse();
   }

   @Override
   public void start() {
      cooldown = 20;
      target.toggle(board.world, position, true);
   }

   @Override
   public void stop() {
      boolean flag = RuntimeFlags.mainFlag();
      if (flag && !repeating) {
         return;
      }

      target.toggle(board.world, position, false);
   }

   @Override
   public void tick() {
      --cooldown;
      super.tick();
   }
}
