/*
 * Weight function returning 1 when the entity's current stack is the very same ItemStack instance
 * being evaluated, otherwise 0. The null and isSolid guards apply only when Flags.check() is true.
 */
package unnamed;

import javax.annotation.Nullable;

class ProjectileTargetRule implements WeightFunction {
   final Item target;

   ProjectileTargetRule(Item target) {
      super();
      this.target = target;
   }

   @Override
   public float evaluate(ItemStack item, @Nullable World world, @Nullable Entity entity) {
      if(Flags.check()) {
         if(entity == null) {
            return 0.0F;
         }

         if(!entity.isSolid()) {
            return 0.0F;
         }
      }

      // This is a reference comparison, so an equal but separate stack yields 0.
      return (float)(entity.getCurrentStack() == item?1:0);
   }
}
