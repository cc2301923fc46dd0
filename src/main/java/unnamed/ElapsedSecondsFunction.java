package unnamed;

import javax.annotation.Nullable;

/** How long the bow has been drawn, in seconds; 0 when the holder is not drawing this kind of bow. */
class ElapsedSecondsFunction implements WeightFunction {
    final Chooser bow;

    ElapsedSecondsFunction(Chooser bow) {
        this.bow = bow;
    }

    @Override
    public float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity) {
        if (entity == null || !(entity.getActiveItem().getItem() instanceof Chooser)) {
            return 0.0F;
        }
        // Ticks drawn are the stack's max use duration less the ticks left, at 20 ticks a second,
        // so 20 ticks drawn gives 1.0.
        return (stack.getItem().getMaxItemUseDuration(stack) - entity.getItemInUseCount()) / 20.0F;
    }
}
