/*
 * Guava predicate that rejects null and accepts a player only when the owner of the held
 * PathWalker is looking at them.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class OwnerFilter implements Predicate {
   final PathWalker owner;

   OwnerFilter(PathWalker owner) {
      this.owner = owner;
   }

   public boolean test(@Nullable EntityPlayer player) {
      if(player == null) {
         return false;
      }

      return PathWalker.getOwner(this.owner).isPlayerLookingAt(player);
   }

   @Override
   public boolean apply(@Nullable Object input) {
      return this.test((EntityPlayer)input);
   }
}
