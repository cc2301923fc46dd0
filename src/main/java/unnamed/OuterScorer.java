/*
 * Scores a stack 1.0 when it is the very object the entity holds as its active item, else 0.0.
 * Unless the alternate flag is set, a null or non-using entity scores 0.0 first.
 */
package unnamed;

import javax.annotation.Nullable;

class OuterScorer implements WeightFunction {

    final Chooser choosable;

    OuterScorer(Chooser playerInstance) {
        this.choosable = playerInstance;
    }

    @Override
    public float evaluate(ItemStack stack, @Nullable World world, @Nullable Entity entity) {
        boolean alternate = Flags.isAlternate();
        // with the alternate flag the usage check is skipped
        if (!alternate) {
            if (entity == null)
                return 0.0F;
            if (!entity.isUsingItem())
                return 0.0F;
        }
        // Compares by reference, so an equal but distinct stack scores 0.0.
        return entity != null && entity.getActiveItem() == stack ? 1.0F : 0.0F;
    }

}
