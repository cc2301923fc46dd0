/*
 * Sets a damageable stack's damage to a random share of its maximum. The stack is logged instead
 * whenever it is not damageable or Flags.isActive() is false, and the same instance is returned in
 * every case.
 */
package unnamed;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DurabilityReducer extends RandomEffect {
    private static final Logger logger = LogManager.getLogger();
    private static final String message = "".intern();
    final Randomizer chance;

    public DurabilityReducer(ChunkPredicate[] filter, Randomizer roller) {
        super(filter);
        this.chance = roller;
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver resolver) {
        boolean active = Flags.isActive();
        if (stack.isDamageable()) {
            // The roll is subtracted from 1, so a roll of 0.25 on a max of 100 gives floor(0.75 *
            // 100) = 75 damage.
            float factor = 1.0f - this.chance.randomFloatInRange(random);
            stack.setItemDamage(MathUtil2.floorFloat(factor * stack.getMaxDamage()));
            if (active) {
                return stack;
            }
        }
        // This is reached after the damage has already been written when the flag is inactive, so
        // the warning does not undo the change.
        logger.warn(message, stack);
        return stack;
    }
}
