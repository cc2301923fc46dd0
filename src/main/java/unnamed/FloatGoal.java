/*
 * When an Entry lies in a box grown 6, 2 and 6 around the monster, makes the monster flash and
 * look at it for up to 400 ticks. canUse finds and stores the entry, start sets the timer and
 * flashing, tick turns toward the entry and counts down, and stop clears the flashing and the
 * stored entry.
 */
package unnamed;

public class FloatGoal extends Goal {
   private final IgnitingMonster monster;
   private Entry item;
   private int timer;

   public FloatGoal(IgnitingMonster monster) {
      this.monster = monster;
      this.setFlags(3);
   }

   @Override
   public boolean canUse() {
      boolean release = Flags.isRelease();
      if (release) {
         if (!this.monster.world.isDaytime()) {
            return false;
         }

         // On the release path the goal can start only in daytime, with a 1 in 8000 chance per
         // check.
         if (this.monster.getRandom().nextInt(8000) != 0) {
            return false;
         }
      } else if (this.monster.world.isDaytime()) {
         return false;
      }

      this.item = this.monster.world.findNearest(Entry.class, this.monster.getBoundingBox().grow(6.0D, 2.0D, 6.0D), this.monster);
      return this.item != null;
   }

   @Override
   public boolean canContinueToUse() {
      boolean debug = Flags.isDebug();
      if (debug) {
         // In debug mode the goal continues only while the timer is odd.
         return (this.timer & 1) != 0;
      }

      return this.timer > 0;
   }

   @Override
   public void start() {
      this.timer = 400;
      this.monster.setFlashing(true);
   }

   @Override
   public void stop() {
      this.monster.setFlashing(false);
      this.item = null;
   }

   @Override
   public void tick() {
      this.monster.getLookControl().lookAt(this.item, 30.0F, 30.0F);
      --this.timer;
   }
}
