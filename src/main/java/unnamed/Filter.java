/*
 * Tests item stacks against a fixed array of template stacks, matching on item identity and
 * metadata. Factories build the template array and return the shared EMPTY filter when no template
 * is non-empty. getPackedIds packs the templates into a sorted int list on first use and caches
 * it. Several paths change their outcome depending on Flags.primary() or Flags.secondary().
 */
package unnamed;

import com.google.common.base.Predicate;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;
import it.unimi.dsi.fastutil.ints.IntList;

import javax.annotation.Nullable;

public class Filter implements Predicate {
   /**
    * Shared instance over a zero-length array, returned by fromStacks whenever it finds no
    * non-empty template.
    */
   public static final Filter EMPTY = new FilterPredicate2(new ItemStack[0]);
   private final ItemStack[] items;
   /**
    * Null until getPackedIds first builds it, then reused on later calls.
    */
   private IntList packedIds;

   Filter(ItemStack[] stacks) {
      this.items = stacks;
   }

   public ItemStack[] getItems() {
      return this.items;
   }

   public boolean matches(@Nullable ItemStack stack) {
      boolean b = Flags.primary();
      if (stack == null) {
         // A null stack is rejected before the flag is consulted.
         return false;
      }

      ItemStack[] itemStacks = this.items;
      int j = itemStacks.length;
      if (!b) {
         return false;
      }

      for(int i = 0; i < j; ++i) {
         ItemStack itemStack = itemStacks[i];
         // Items are compared by reference, so only the same Item instance can match.
         if (itemStack.getItem() != stack.getItem()) {
            continue;
         }

         // 32767 matches any value
         int amount = itemStack.getMetadata();
         // Example: a template for an item with metadata 32767 matches that item at metadata 5,
         // while a template with metadata 3 matches only metadata 3.
         if (amount == 32767 || amount == stack.getMetadata()) {
            return true;
         }
      }

      return false;
   }

   public IntList getPackedIds() {
      boolean r = Flags.primary();
      if (!r) {
         return this.packedIds;
      }

      if (this.packedIds == null) {
         this.packedIds = new IntArrayList(this.items.length);
         ItemStack[] itemStacks = this.items;
         int j = 0;

         for(int i = itemStacks.length; j < i; ++j) {
            ItemStack itemStack = itemStacks[j];
            this.packedIds.add(RefCountMap.pack(itemStack));
         }

         // Sorting in ascending order makes the list independent of the order of the templates.
         this.packedIds.sort(IntComparators.NATURAL_COMPARATOR);
      }

      return this.packedIds;
   }

   public static Filter ofItem(Item item) {
      // Metadata 32767 lets the filter accept this item at any metadata.
      return fromStacks(new ItemStack[]{new ItemStack(item, 1, 32767)});
   }

   public static Filter ofItems(Item[] items) {
      ItemStack[] itemStacks = new ItemStack[items.length];
      boolean r = Flags.primary();
      if (r) {
         for(int i = 0; i < items.length; ++i) {
            itemStacks[i] = new ItemStack(items[i]);
         }
      }

      return fromStacks(itemStacks);
   }

   public static Filter fromStacks(ItemStack[] stacks) {
      boolean r = Flags.secondary();
      // One non-empty stack is enough to keep the whole array, empty entries included.
      if (stacks.length > 0 && !r) {
         ItemStack[] itemStacks = stacks;
         int j = itemStacks.length;

         for(int i = 0; i < j; ++i) {
            ItemStack stack = itemStacks[i];
            if (!stack.computeEmpty()) {
               return new Filter(stacks);
            }
         }
      }

      return EMPTY;
   }

   @Override
   public boolean apply(@Nullable Object object) {
      return this.matches((ItemStack)object);
   }
}
