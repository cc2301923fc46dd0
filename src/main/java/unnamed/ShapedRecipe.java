/*
 * A crafting rule that accepts a 3x3 grid of arrows around a lingering potion and yields eight
 * tipped arrows carrying the potion's data, copied through EnchantmentTooltips. canPlaceOn checks
 * the grid's size and the item in every slot. getTargetAt builds the result from the centre slot
 * alone.
 */
package unnamed;

public class ShapedRecipe implements PlacementRule {
   public ShapedRecipe() {
      super();
   }

   @Override
   public boolean canPlaceOn(ItemGrid cost, World debt) {
      boolean r = Flags.primary();
      int wx = cost.getWidth();
      if (!r) {
         // Without the primary flag, only the width is tested: any odd width such as 3 or 5
         // passes.
         return (wx & 1) != 0;
      }

      if (wx != 3 || cost.getHeight() != 3) {
         return false;
      }

      // every slot of the 3x3 grid is filled: the centre with one item, the rest with another
      for(int x = 0; x < cost.getWidth(); ++x) {
         for(int y = 0; y < cost.getHeight(); ++y) {
            ItemStack source = cost.getItemAt(x, y);
            if (source.computeEmpty()) {
               return false;
            }

            Item item = source.getItem();
            if (x == 1 && y == 1) {
               if (item != Items.LINGERING_POTION) {
                  return false;
               }
            } else if (item != Items.ARROW) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public ItemStack getTargetAt(ItemGrid debt) {
      boolean r = Flags.secondary();
      ItemStack source = debt.getItemAt(1, 1);
      ItemStack stack;
      if (r) {
         stack = source;
      } else {
         // Only the centre slot is inspected here; the other eight slots are not checked again.
         if (source.getItem() != Items.LINGERING_POTION) {
            return ItemStack.EMPTY;
         }

         stack = new ItemStack(Items.TIPPED_ARROW, 8);
      }

      // Both the holder and the entries are read from the source potion and written onto the new
      // stack.
      EnchantmentTooltips.applyHolder(stack, EnchantmentTooltips.stackHolder(source));
      EnchantmentTooltips.applyEntries(stack, EnchantmentTooltips.stackEntries(source));
      return stack;
   }

   @Override
   public ItemStack getRegistryName() {
      return ItemStack.EMPTY;
   }

   @Override
   public FilledList getTooltip(ItemGrid cost) {
      // Returns one EMPTY stack for each slot in the grid.
      return FilledList.repeat(cost.getSlotCount(), ItemStack.EMPTY);
   }

   @Override
   public boolean isSolid() {
      return true;
   }

   @Override
   public boolean isValidPosition(int index, int row) {
      boolean q = Flags.secondary();
      if (q) {
         return index >= 2;
      }

      // Both values must be at least 2, so (3, 3) passes and (3, 1) fails.
      return index >= 2 && row >= 2;
   }
}
