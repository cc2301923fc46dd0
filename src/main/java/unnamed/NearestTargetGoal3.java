/*
 * Picks a player near an Entity3 and keeps it as that entity's target while it stays valid. canUse
 * searches a box sized by the follow range, sorts the matches with TargetSorter and stores the
 * first in the target field. start hands that stored target to the entity, so canUse must succeed
 * before start. canContinueToUse re-checks the entity's current target for liveness,
 * invulnerability, team, distance and creative mode, and stop clears the target. Most steps branch
 * on Flags, and with the flags disabled the constructor leaves the selector and sorter unset.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal3 extends Goal {
   private static final Logger LOGGER;
   final Entity3 entity;
   private Predicate targetSelector;
   private TargetSorter sorter;
   private Entity target;
   private static final String warning;

   static {
      // Rebuilds the warning text in place: each char is XORed with a key picked by its position
      // modulo 7, mixed with a fixed constant. The loop alternates between decoding one char and
      // checking whether the end has been reached.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // a string of at most one char is decoded before the length is checked
      boolean decodeNext = length <= 1;

      while(true) {
         if(decodeNext) {
            int key;
            switch(index % 7) {
               case 0:
                  key = 89;
                  break;
               case 1:
                  key = 113;
                  break;
               case 2:
                  key = 29;
                  break;
               case 3:
                  key = 97;
                  break;
               case 4:
                  key = 21;
                  break;
               case 5:
                  key = 4;
                  break;
               default:
                  key = 119;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (53 ^ key));
            ++index;
            decodeNext = false;
            continue;
         }

         if(length <= index) {
            break;
         }

         decodeNext = true;
      }

      warning = (new String(chars)).intern();
      LOGGER = LogManager.getLogger();
   }

   public NearestTargetGoal3(Entity3 entity) {
      // With the flags disabled only the entity is stored, and targetSelector and sorter stay
      // null.
      boolean disabled = Flags.isDisabled();
      this.entity = entity;
      if(disabled) {
         return;
      }

      // The warning is logged for each goal built for a MobBase entity, before the selector and
      // sorter are created.
      if(entity instanceof MobBase) {
         LOGGER.warn(warning);
      }

      this.targetSelector = new TargetPredicate(this);
      this.sorter = new TargetSorter(entity);
   }

   @Override
   public boolean canUse() {
      double range = this.getFollowRange();
      boolean enabled = Flags.isEnabled();
      // The search box is the entity's bounding box grown by the follow range on x and z but only
      // by 4.0 on y, so with a range of 16 it reaches far sideways and little vertically.
      List players = this.entity.world.getEntities(EntityPlayer.class, this.entity.getBoundingBox().grow(range, 4.0D, range), this.targetSelector);
      // Whatever TargetSorter puts first becomes the stored target.
      Collections.sort(players, this.sorter);
      boolean empty = players.isEmpty();
      // With the flags disabled the result only reports whether the list is empty, and target is
      // left unchanged.
      if(!enabled) {
         return empty;
      }

      if(empty) {
         return false;
      }

      this.target = (Entity)players.get(0);
      return true;
   }

   @Override
   public boolean canContinueToUse() {
      boolean enabled = Flags.isEnabled();
      Entity current = this.entity.getTarget();
      if(!enabled) {
         return current.isAlive();
      }

      if(current == null || !current.isAlive()) {
         return false;
      }

      // Invulnerable players end the goal.
      if(current instanceof EntityPlayer && ((EntityPlayer)current).abilities.invulnerable) {
         return false;
      }

      StackBase ownTeam = this.entity.getTeam();
      StackBase targetTeam = current.getTeam();
      // The check needs ownTeam to be non-null, so two entities with no team are not treated as
      // teammates.
      if(ownTeam != null && targetTeam == ownTeam) {
         return false;
      }

      double range = this.getFollowRange();
      // Squared distances are compared to avoid a square root: with a range of 16, a target whose
      // squared distance is over 256 (more than 16 away) ends the goal.
      if(this.entity.getDistanceSq(current) > range * range) {
         return false;
      }

      return !(current instanceof EntityPlayer) || !((EntityPlayer)current).isCreativeMode();
   }

   @Override
   public void start() {
      // Uses the target chosen by the last successful canUse.
      this.entity.setTarget(this.target);
      super.start();
   }

   @Override
   public void stop() {
      this.entity.setTarget((Entity)null);
      super.start();
   }

   protected double getFollowRange() {
      PlayerTracker attribute = this.entity.getAttribute(Attributes2.FOLLOW_RANGE);
      boolean disabled = Flags.isDisabled();
      // Falls back to 16.0 when the flags are enabled and the entity has no follow-range
      // attribute.
      return (disabled || attribute != null)?attribute.getValue():16.0D;
   }
}
