/*
 * Target goal that looks for entities of targetClass in a box around the mob, filtered by
 * EntityRangeFilter and ordered by TargetSorter. canUse keeps the first entity in that order as
 * the pending target. start hands it to the mob as its attack target, and stop clears it.
 * canContinueToUse keeps the goal while the attack target lives, stays within follow range and is
 * not an invulnerable player. Every range comes from getFollowRange.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetTask2 extends Goal {
   private static final Logger LOGGER = LogManager.getLogger();
   final Entity3 mob;
   private Predicate targetPredicate;
   private TargetSorter sorter;
   private Entity target;
   private final Class targetClass;
   /**
    * Set once by the static block and logged as a warning when the mob is a MobBase.
    */
   private static final String errorMessage;

   public NearestTargetTask2(Entity3 mob, Class targetClass) {
      super();
      boolean flag = Flags.isDisabled();
      this.mob = mob;
      this.targetClass = targetClass;
      if(flag) {
         return;
      }

      // A MobBase owner only causes a warning; construction still goes on.
      if(mob instanceof MobBase) {
         LOGGER.warn(errorMessage);
      }

      this.targetPredicate = new EntityRangeFilter(this);
      this.sorter = new TargetSorter(mob);
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.c();
      double range = this.getFollowRange();
      // The box grows by the follow range horizontally but only 4 vertically: with range 16 it
      // reaches 16 on X and Z and 4 on Y.
      List entities = this.mob.world.getEntitiesWithinBox(this.targetClass, this.mob.getBoundingBox().grow(range, 4.0D, range), this.targetPredicate);
      // After sorting, index 0 holds the entity the sorter ranks first, and that entity becomes
      // the target.
      Collections.sort(entities, this.sorter);
      boolean empty = entities.isEmpty();
      // When Flags.c() is false, the result only reports whether the list is empty, and no target
      // is stored.
      if(!flag) {
         return empty;
      }

      if(empty) {
         return false;
      } else {
         this.target = (Entity)entities.get(0);
         return true;
      }
   }

   @Override
   public boolean canContinueToUse() {
      Entity attackTarget = this.mob.getAttackTarget();
      boolean flag = Flags.isDisabled();
      if(!flag && attackTarget == null) {
         return false;
      }

      boolean alive = attackTarget.isAlive();
      if(flag) {
         return alive;
      }

      if(!alive) {
         return false;
      }

      double range = this.getFollowRange();
      // Squared distances are compared, so no square root is needed: with range 16 the limit is
      // 256, and a target 17 blocks away (289) ends the goal.
      if(this.mob.getDistanceSq(attackTarget) > range * range) {
         return false;
      }

      // Entities that are not players always pass this check; a player only passes while its
      // abilities are not invulnerable.
      return !(attackTarget instanceof EntityPlayer) || !((EntityPlayer)attackTarget).abilities.invulnerable;
   }

   @Override
   public void start() {
      this.mob.setAttackTarget(this.target);
      super.start();
   }

   @Override
   public void stop() {
      this.mob.setAttackTarget((Entity)null);
      super.stop();
   }

   /**
    * Returns the FOLLOW_RANGE attribute's getDiameter(), or 16 when the mob has no such attribute
    * and Flags.isDisabled() is false.
    */
   protected double getFollowRange() {
      boolean flag = Flags.isDisabled();
      PlayerTracker attribute = this.mob.getAttribute(Attributes2.FOLLOW_RANGE);
      if(!flag && attribute == null) {
         return 16.0D;
      }

      return attribute.getDiameter();
   }

   static {
      // Each character is XORed with the seed and with a key chosen by its index modulo 7, and the
      // result is interned as errorMessage.
      char[] chars = "".toCharArray();
      char seed = 'N';
      int length = chars.length;
      int index = 0;
      // a string of at most one character has its first character decoded before the length check
      if(length <= 1) {
         char current = chars[index];
         char key;
         switch(index % 7) {
         case 0:
            key = '@';
            break;
         case 1:
            key = 'a';
            break;
         case 2:
            key = 'B';
            break;
         case 3:
            key = 't';
            break;
         case 4:
            key = '5';
            break;
         case 5:
            key = 1;
            break;
         default:
            key = 19;
         }

         chars[index] = (char)(current ^ seed ^ key);
         ++index;
      }

      while(length > index) {
         char current = chars[index];
         char key;
         switch(index % 7) {
         case 0:
            key = '@';
            break;
         case 1:
            key = 'a';
            break;
         case 2:
            key = 'B';
            break;
         case 3:
            key = 't';
            break;
         case 4:
            key = '5';
            break;
         case 5:
            key = 1;
            break;
         default:
            key = 19;
         }

         chars[index] = (char)(current ^ seed ^ key);
         ++index;
      }

      errorMessage = (new String(chars)).intern();
   }
}
