/*
 * Goal that makes a mob watch and walk toward the closest player within 10 blocks who holds one of
 * the item types in targetTypes. canUse picks that player, and start records the player's
 * position. canContinueToUse can end the goal when a close player moves or turns, then re-runs
 * canUse. tick steers the mob. stop clears the path and starts a 100-call cooldown.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class RangedTargetTask extends Goal {
   /**
    * Its path navigator must be a MobPathNavigator, or the constructor throws.
    */
   private final MobBase navigator;
   private final double range;
   private double targetX;
   private double targetZ;
   private double targetY;
   private double lastDistance;
   private double lastRange;
   private EntityPlayer target;
   private int cooldown;
   private boolean running;
   private final Set targetTypes;
   private final boolean checkSight;
   private static final String errorMessage;

   public RangedTargetTask(MobBase navigator, double range, Item item, boolean checkSight) {
      // Single-item form that wraps the item in a new HashSet.
      this(navigator, range, checkSight, Sets.newHashSet(new Item[]{item}));
   }

   public RangedTargetTask(MobBase navigator, double range, boolean checkSight, Set targetTypes) {
      this.navigator = navigator;
      this.range = range;
      this.targetTypes = targetTypes;
      this.checkSight = checkSight;
      this.setFlags(3);
      if(!(navigator.getPathNavigator() instanceof MobPathNavigator)) {
         throw new IllegalArgumentException(errorMessage);
      }
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.isDisabled();
      if(!flag) {
         // The cooldown drops by one per call, so after stop sets it to 100, the next 100 calls
         // return false.
         if(this.cooldown > 0) {
            --this.cooldown;
            return false;
         }

         // Re-picks the closest player within 10 blocks on every call; the stored target is
         // replaced each time.
         this.target = this.navigator.world.getClosestPlayer(this.navigator, 10.0D);
         if(this.target == null) {
            return false;
         }
      }

      // The main hand is checked first; the off hand is only checked when the main hand fails and
      // Flags.isDisabled() is false.
      boolean matched = this.matches(this.target.getMainHandItem());
      if(!flag && !matched) {
         matched = this.matches(this.target.getOffHandItem());
      }

      return matched;
   }

   protected boolean matches(ItemStack stack) {
      // Matching is by the stack's item alone, so the count and other stack data are ignored.
      return this.targetTypes.contains(stack.getItem());
   }

   @Override
   public boolean canContinueToUse() {
      boolean flag = Flags.c();
      if(!flag) {
         // When Flags.c() is false, the result is just checkSight, with no distance or movement
         // checks.
         return this.checkSight;
      }

      if(this.checkSight) {
         // 36 is 6 squared, so the stillness checks apply only within 6 blocks. Farther out, the
         // stored position is refreshed instead.
         if(this.navigator.getDistanceSq(this.target) < 36.0D) {
            // a close target that moves or turns ends the task
            if(this.target.getDistanceSqToPoint(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D) {
               return false;
            }

            if(Math.abs(this.target.rotationPitch - this.lastDistance) > 5.0D || Math.abs(this.target.rotationYaw - this.lastRange) > 5.0D) {
               return false;
            }
         } else {
            this.targetX = this.target.posX;
            this.targetZ = this.target.posZ;
            this.targetY = this.target.posY;
         }

         // lastDistance and lastRange keep this call's pitch and yaw for the next comparison, so a
         // turn of more than 5 degrees between calls ends the goal.
         this.lastDistance = this.target.rotationPitch;
         this.lastRange = this.target.rotationYaw;
      }

      // canUse decides last, so the goal also ends once the player stops being the closest within
      // 10 blocks or stops holding a listed item.
      return this.canUse();
   }

   @Override
   public void start() {
      // The start position is the baseline for the first movement check in canContinueToUse.
      this.targetX = this.target.posX;
      this.targetZ = this.target.posZ;
      this.targetY = this.target.posY;
      this.running = true;
   }

   @Override
   public void stop() {
      this.target = null;
      this.navigator.getPathNavigator().clearPath();
      this.cooldown = 100;
      this.running = false;
   }

   @Override
   public void tick() {
      boolean flag = Flags.isDisabled();
      // The mob always turns toward the target, with its horizontal face speed raised by 20.
      this.navigator.getLookHelper().setLookPosition(this.target, this.navigator.getHorizontalFaceSpeed() + 20, this.navigator.getVerticalFaceSpeed());
      double distance = this.navigator.getDistanceSq(this.target);
      if(flag) {
         return;
      }

      // 6.25 is 2.5 squared: within 2.5 blocks the mob stops its path, and otherwise it paths to
      // the target with range passed to moveToEntity.
      if(distance < 6.25D) {
         this.navigator.getPathNavigator().clearPath();
      } else {
         PathNavigator2 pathNavigator = this.navigator.getPathNavigator();
         pathNavigator.moveToEntity(this.target, this.range);
      }
   }

   /**
    * True between start and stop.
    */
   public boolean isRunning() {
      return this.running;
   }

   static {
      // Each character is XORed with the seed and with a key chosen by its index modulo 7, and the
      // result is interned as errorMessage.
      char[] chars = "".toCharArray();
      char seed = 2;
      int length = chars.length;
      int index = 0;
      // a string of at most one character has its first character decoded before the length check
      if(length <= 1) {
         char current = chars[index];
         char key;
         switch(index % 7) {
         case 0:
            key = 2;
            break;
         case 1:
            key = 25;
            break;
         case 2:
            key = 89;
            break;
         case 3:
            key = 73;
            break;
         case 4:
            key = 91;
            break;
         case 5:
            key = 13;
            break;
         default:
            key = 3;
         }

         chars[index] = (char)(current ^ seed ^ key);
         ++index;
      }

      while(length > index) {
         char current = chars[index];
         char key;
         switch(index % 7) {
         case 0:
            key = 2;
            break;
         case 1:
            key = 25;
            break;
         case 2:
            key = 89;
            break;
         case 3:
            key = 73;
            break;
         case 4:
            key = 91;
            break;
         case 5:
            key = 13;
            break;
         default:
            key = 3;
         }

         chars[index] = (char)(current ^ seed ^ key);
         ++index;
      }

      errorMessage = (new String(chars)).intern();
   }
}
