package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A loot table, read from its file by {@link JsonDataCache}: pools rolled one after another into
 * one list. A {@link SlotResolver} keeps the tables it is rolling at the moment, so that a table
 * that refers to itself is not rolled again.
 */
public class LootTable {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * A shared table with no pools; its generate always returns an empty list.
    */
   public static final LootTable EMPTY = new LootTable(new WeightedRandomPool[0]);
   private final WeightedRandomPool[] pools;

   public LootTable(WeightedRandomPool[] pools) {
      this.pools = pools;
   }

   public List<ItemStack> generate(Random random, SlotResolver context) {
      List<ItemStack> stacks = Lists.newArrayList();
      // addListener refuses a table this context is already rolling, so a table that refers to
      // itself does not recurse.
      if (context.addListener(this)) {
         for (WeightedRandomPool pool : this.pools) {
            pool.generate(stacks, random, context);
         }
         // Removed after its pools are rolled, so a later roll of the same table that isn't nested
         // still goes ahead.
         context.removeListener(this);
      } else {
         LOGGER.warn("A loot table refers back to itself; it is not rolled again");
      }
      return stacks;
   }
}
