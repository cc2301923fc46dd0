/*
 * Adds one entry to the list that pairs a stack of the source item with a currency stack. The
 * stack size comes from chooser, or is 1 when chooser is null.
 */
package unnamed;

import java.util.Random;

class RandomEntryGenerator implements FeatureGenerator2 {
   public Item source;
   public IntRange chooser;

   public RandomEntryGenerator(Item source, IntRange chooser) {
      this.source = source;
      this.chooser = chooser;
   }

   @Override
   public void generate(World3 world, RangeList entries, Random random) {
      int count = 1;
      if(this.chooser != null) {
         count = this.chooser.nextInRange(random);
      }

      entries.add(new Current(new ItemStack(this.source, count, 0), new ItemStack(Items.currency)));
   }
}
