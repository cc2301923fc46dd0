/*
 * Chunk predicate that passes with probability baseChance plus looting level times chanceStep. For
 * example, 0.05 plus 2 × 0.01 gives 0.07.
 */
package unnamed;

import java.util.Random;

public class RandomChance implements ChunkPredicate {
   final float baseChance;
   final float chanceStep;

   public RandomChance(float baseChance, float chanceStep) {
      this.baseChance = baseChance;
      this.chanceStep = chanceStep;
   }

   @Override
   public boolean test(Random random, SlotResolver tools) {
      boolean flag = Flags.isDisabled();
      // When Flags.isDisabled() is true, no random roll is made; the test passes only when the
      // tertiary object is an Entity.
      if (flag) {
         return tools.getTertiary() instanceof Entity;
      }

      int level = 0;
      if (tools.getTertiary() instanceof Entity) {
         level = EnchantmentHelper.getLootingLevel((Entity)tools.getTertiary());
      }

      return random.nextFloat() < this.baseChance + (float)level * this.chanceStep;
   }
}
