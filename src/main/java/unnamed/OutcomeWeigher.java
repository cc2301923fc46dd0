package unnamed;

import javax.annotation.Nullable;

/**
 * Weighs a stack as 0 when ConnectionCheckBehavior.isOddSized reports it and 1 otherwise, ignoring
 * world and entity.
 */
class OutcomeWeigher implements WeightFunction {
   final ConnectionCheckBehavior owner;

   OutcomeWeigher(ConnectionCheckBehavior owner) {
      this.owner = owner;
   }

   @Override
   public float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity) {
      return ConnectionCheckBehavior.isOddSized(stack) ? 0.0F : 1.0F;
   }
}
