/*
 * Grows a stack by an amount scaled by the looting level of the source's tertiary entity, then
 * caps the count at multiplier when multiplier is non-zero. A tertiary value that is not an
 * Entity, or a looting level of 0, returns the stack unchanged.
 */
package unnamed;

import java.util.Random;

public class RandomEffectHolder extends RandomEffect {

    final Randomizer filter;
    final int multiplier;

    public RandomEffectHolder(ChunkPredicate[] effects, Randomizer rand, int info) {
        super(effects);
        this.filter = rand;
        this.multiplier = info;
    }

    @Override // unnamed.RandomEffect
    public ItemStack applyEffect(ItemStack stack, Random rand, SlotResolver source) {
        Entity2 ent = source.getTertiary();
        boolean flag = Flags.isDisabled();
        int i = ent instanceof Entity ? 1 : 0;
        if (!flag) {
            if (i == 0) {
                return stack;
            }
            try {
                i = EnchantmentHelper.getLootingLevel((Entity) ent);
            } catch (ErrorWrapper error) {
                throw rethrow(error);
            }
            if (i == 0) {
                return stack;
            }
        }
        // For example, looting 2 and a random float of 0.7 give 1.4, which Math.round turns into 1
        // extra item.
        float random = i * this.filter.randomFloatInRange(rand);
        if (flag) {
            return stack;
        }
        try {
            stack.grow(Math.round(random));
            // A multiplier of 0 means no cap; with a cap of 5, a grown count of 7 is set back to
            // 5.
            if (this.multiplier != 0 && stack.getCount() > this.multiplier) {
                stack.setCount(this.multiplier);
            }
        } catch (ErrorWrapper error2) {
            throw rethrow(error2);
        }
        return stack;
    }

    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }
}
