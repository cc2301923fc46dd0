/*
 * Scores an item stack for its holder: 1 when the holder is a player with a non-null fishing hook
 * who holds the stack, and 0 otherwise. The stack counts in the main hand, or in the off hand only
 * while the main-hand item is not a SoundedUseBehavior. ErrorWrapper failures from the hand
 * lookups pass through wrap and are rethrown unchanged.
 */
package unnamed;

import javax.annotation.Nullable;

class ConditionalScorer implements WeightFunction {

   final SoundedUseBehavior this$0;

   ConditionalScorer(SoundedUseBehavior outer) {
      this.this$0 = outer;
   }

   @Override
   public float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity) {
      boolean flag = ControlFlags.skipChecks();
      if(!flag) {
         // A missing holder scores 0 before any hand lookup is made.
         if(entity == null) {
            return 0.0F;
         }
      }

      boolean inMainHand = false;
      boolean inOffHand = false;
      boolean mainHandHoldsSame = false;

      try {
         // Hands are compared by reference, so an equal but distinct stack does not count.
         inMainHand = entity.getMainHandItem() == stack;
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }

      try {
         inOffHand = entity.getOffHandItem() == stack;
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }

      try {
         mainHandHoldsSame = entity.getMainHandItem().getItem() instanceof SoundedUseBehavior;
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }

      if(flag) {
         if(!mainHandHoldsSame) {
            return 0.0F;
         }

         try {
            return ((EntityPlayer)entity).fishingHook != null?1.0F:0.0F;
         } catch (ErrorWrapper e) {
            throw wrap(e);
         }
      }

      // the off hand only counts while the main hand does not hold such an item
      if(mainHandHoldsSame) {
         inOffHand = false;
      }

      if((inMainHand || inOffHand) && entity instanceof EntityPlayer) {
         if(((EntityPlayer)entity).fishingHook != null) {
            return 1.0F;
         }

         return 0.0F;
      } else {
         return 0.0F;
      }
   }

   private static ErrorWrapper wrap(ErrorWrapper error) {
      return error;
   }
}
