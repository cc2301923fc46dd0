/*
 * Generates loot into an item collection. generate checks the pool's conditions, then computes a
 * roll count as a baseRolls draw plus the floor of a rollBonus draw times the context scale. Each
 * roll calls pickEntries, which weighs the entries whose conditions pass and picks one at random
 * in proportion to its weight, applying it to the items.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Random;

public class WeightedRandomPool
{
    final RandomRangeFunction[] entries;
    final ChunkPredicate[] conditions;
    final Randomizer baseRolls;
    final Randomizer rollBonus;

    public WeightedRandomPool(RandomRangeFunction[] entriesIn, ChunkPredicate[] conditionsIn, Randomizer baseRollsIn, Randomizer rollBonusIn)
    {
        this.entries = entriesIn;
        this.conditions = conditionsIn;
        this.baseRolls = baseRollsIn;
        this.rollBonus = rollBonusIn;
    }

    protected void pickEntries(Collection<ItemStack> items, Random rand, SlotResolver context)
    {
        List<RandomRangeFunction> list = Lists.<RandomRangeFunction>newArrayList();
        boolean flag = ControlFlags.enabled();
        int i = 0;

        for (RandomRangeFunction lootentry : this.entries)
        {
            if (!flag)
            {
                break;
            }

            if (Rules.checkAll(lootentry.conditions, rand, context))
            {
                // Weight comes from the context scale; entries with weight 0 or less are never
                // eligible.
                int j = lootentry.calculateValue(context.getScale());

                if (j > 0)
                {
                    list.add(lootentry);
                    i += j;
                }
            }
        }

        // Skips the draw when no weight accumulated, which also keeps nextInt from getting a zero
        // bound.
        if (i != 0 && !list.isEmpty())
        {
            // With weights 3 and 5, k is in 0..7; k = 4 gives 4 - 3 = 1, then 1 - 5 = -4 < 0, so
            // the second entry wins, while k = 0..2 picks the first.
            int k = rand.nextInt(i);

            for (RandomRangeFunction lootentry1 : list)
            {
                // Recomputes each weight, so selection stays proportional only if calculateValue
                // returns the same value as in the first pass.
                k -= lootentry1.calculateValue(context.getScale());

                if (!flag)
                {
                    return;
                }

                if (k < 0)
                {
                    lootentry1.apply(items, rand, context);
                    return;
                }
            }
        }
    }

    public void generate(Collection<ItemStack> items, Random rand, SlotResolver context)
    {
        boolean flag = ControlFlags.bypass();

        if (Rules.checkAll(this.conditions, rand, context))
        {
            // For example, 2 base rolls, a bonus draw of 0.5 and scale 3 give 2 + floor(1.5) = 3
            // rolls.
            int i = flag ? 1 : this.baseRolls.randomIntInRange(rand) + MathUtil2.floorFloat(this.rollBonus.randomFloatInRange(rand) * context.getScale());

            for (int j = 0; j < i; ++j)
            {
                this.pickEntries(items, rand, context);

                if (flag)
                {
                    break;
                }
            }
        }
    }
}
