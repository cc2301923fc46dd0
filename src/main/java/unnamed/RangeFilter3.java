/*
 * Guava predicate that keeps players and SquidEntity instances lying more than 3 blocks from the
 * target.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class RangeFilter3 implements Predicate {
   private final SizedSoundMob target;

   public RangeFilter3(SizedSoundMob lightningBoltIn) {
      this.target = lightningBoltIn;
   }

   public boolean matches(@Nullable Entity entityIn) {
      boolean inverted = Flags.inverted();
      boolean isPlayer = entityIn instanceof EntityPlayer;
      if(inverted) {
         return isPlayer;
      }

      if(!isPlayer && !(entityIn instanceof SquidEntity)) {
         return false;
      }

      // 9.0 is 3 squared, so comparing squared distance avoids a square root; an entity exactly 3
      // blocks away is rejected.
      return entityIn.distanceSqTo(this.target) > 9.0D;
   }

   @Override
   public boolean apply(@Nullable Object object) {
      // Objects that are not an Entity throw ClassCastException here.
      return this.matches((Entity)object);
   }
}
