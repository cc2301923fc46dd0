/*
 * Gives 1.0 when the entity's active item is this very stack instance, compared by reference, and
 * 0.0 otherwise; with the flag off, a null entity or one not using its hand also gives 0.0.
 */
package unnamed;

import javax.annotation.Nullable;

class PathWeightCalculator implements WeightFunction {
    final IdleBehavior behavior;

    PathWeightCalculator(IdleBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity) {
        boolean flag = Flags.isDisabled();
        if (!flag && entity == null) {
            return 0.0F;
        } else if (!flag && !entity.isHandActive()) {
            return 0.0F;
        } else {
            return entity.getActiveItem() == stack ? 1.0F : 0.0F;
        }
    }
}
