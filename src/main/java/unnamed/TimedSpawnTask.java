/*
 * Task built on MoveChecker that can start when the parent check passes, the game rule named by
 * the decoded constant is on and no Sensor trigger is at the position. While within squared
 * distance 4, it counts ticks up to 240 and sends a 0 to 10 progress level whenever it changes. On
 * tick 240 in hard difficulty it removes the block at the position, and stopping sends progress
 * -1.
 */
package unnamed;

public class TimedSpawnTask extends MoveChecker {
   private int ticks;
   /**
    * Starting at -1 means the first release tick, with level 0, always sends progress.
    */
   private int lastLevel = -1;
   private static final String decoded;

   static {
      char[] chars = "".toCharArray();
      int i = 0;
      // XOR-decodes the constant; the first character is always processed
      do {
         int key;
         switch (i % 7) {
            case 0:
               key = 122;
               break;
            case 1:
               key = 76;
               break;
            case 2:
               key = 23;
               break;
            case 3:
               key = 52;
               break;
            case 4:
               key = 94;
               break;
            case 5:
               key = 120;
               break;
            default:
               key = 11;
               break;
         }

         // The mask is 99 XOR the key picked by the index modulo 7, so the key cycle repeats every
         // 7 characters.
         chars[i] = (char) (chars[i] ^ (99 ^ key));
         i++;
      } while (i < chars.length);

      decoded = new String(chars).intern();
   }

   public TimedSpawnTask(Entity3 entity) {
      super(entity);
   }

   @Override
   public boolean canUse() {
      boolean debug = Level.isDebug();
      // super.canUse runs before the debug check, so the parent check runs in both modes.
      boolean result = super.canUse();
      if (debug) {
         return result;
      }

      if (!result) {
         return false;
      }

      if (!this.board.world.getGameRules().getBoolean(decoded)) {
         return false;
      }

      // A triggered Sensor at the position blocks starting; the same check ends the task in
      // canContinueToUse.
      return !Sensor.isTriggered(this.board.world, this.position);
   }

   @Override
   public void start() {
      super.start();
      // Resetting ticks restarts the 240-tick count on every start.
      this.ticks = 0;
   }

   @Override
   public boolean canContinueToUse() {
      // The distance is squared, so 4.0 means closer than a distance of 2.
      double distance = this.board.getDistanceSq(this.position);
      boolean debug = Level.isDebug();
      if (debug) {
         return (this.ticks & 1) != 0;
      }

      // At 240 ticks the task continues; at 241 it ends.
      if (this.ticks > 240) {
         return false;
      }

      if (Sensor.isTriggered(this.board.world, this.position)) {
         return false;
      }

      return distance < 4.0D;
   }

   @Override
   public void stop() {
      super.stop();
      // Progress -1 is sent on every stop, however far the count got.
      this.board.world.sendProgress(this.board.getId(), this.position, -1);
   }

   @Override
   public void tick() {
      boolean release = Level.isRelease();
      super.tick();
      if (release) {
         // A one-in-20 chance each tick.
         if (this.board.getRandom().nextInt(20) == 0) {
            this.board.world.playEvent(1019, this.position, 0);
         }

         ++this.ticks;
         // Maps ticks onto levels 0 to 10: 120 ticks gives 120 / 240 * 10 = 5, 239 gives 9.958
         // truncated to 9, and only 240 reaches 10.
         int level = (int) ((float) this.ticks / 240.0F * 10.0F);
         if (level != this.lastLevel) {
            this.board.world.sendProgress(this.board.getId(), this.position, level);
            this.lastLevel = level;
         }

         // The final event below plays in release mode only on tick 240 in hard difficulty, after
         // the block is removed.
         if (this.ticks != 240) {
            return;
         }

         if (this.board.world.getDifficulty() != Difficulty.HARD) {
            return;
         }

         this.board.world.removeBlock(this.position);
         this.board.world.playEvent(1021, this.position, 0);
      } else {
         // Outside release mode ticks aren't counted; the final event plays only when a roll from
         // 0 to 19 equals lastLevel.
         int roll = this.board.getRandom().nextInt(20);
         if (roll != this.lastLevel) {
            return;
         }
      }

      this.board.world.playEvent(2001, this.position, Level.getId(this.target));
   }
}
