/*
 * Weights an item stack by its damage as a fraction of its max damage, clamped to 0..1, so 25 of
 * 100 gives 0.25.
 */
package unnamed;

import javax.annotation.Nullable;

final class HealthRatioFunction implements WeightFunction {
    @Override
    public float evaluate(ItemStack object, @Nullable World world, @Nullable Entity entity) {
        return MathUtil2.clampFloat((float) object.getDamage() / object.getMaxDamage(), 0.0F, 1.0F);
    }
}
